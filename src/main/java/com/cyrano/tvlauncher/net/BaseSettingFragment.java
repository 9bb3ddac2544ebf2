/*
 * Base for the home pages. On attach it records the host as HomeActivity, keeps the host as
 * context and stores the display size in pixels, all before a subclass's onCreateView runs.
 */
package com.cyrano.tvlauncher.net;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;

import com.cyrano.tvlauncher.HomeActivity;

/**
 * Base of the home's pages: the hosting HomeActivity, its context and the screen size.
 */
public class BaseSettingFragment extends Fragment {
    HomeActivity hostActivity;
    Context context;
    int screenWidth;
    int screenHeight;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails if the fragment is attached to any activity other than HomeActivity.
        hostActivity = (HomeActivity) activity;
        context = activity;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
}
