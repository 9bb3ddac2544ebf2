/*
 * Opens SettingWallpaperActivity from HomeActivity with a fade transition when the bound view is
 * clicked.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.view.View;

class HomeWallpaperClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeWallpaperClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, SettingWallpaperActivity.class);
        this.activity.startActivity(intent);
        // overridePendingTransition must follow startActivity so that the fade applies to this
        // switch.
        this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
