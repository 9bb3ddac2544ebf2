/*
 * Click listener on the home screen that opens SettingPlayActivity, with fade-in and fade-out
 * animations replacing the default window transition.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.view.View;

class SettingPlayClickListener
    implements android.view.View.OnClickListener
{
    final HomeActivity activity;

    SettingPlayClickListener(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, SettingPlayActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
