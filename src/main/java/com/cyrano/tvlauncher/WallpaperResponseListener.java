/*
 * Fills the SettingWallpaperActivity grid from a parsed Wallpaper response. It stores the list on
 * the activity and wraps it in a new WallpaperAdapter.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.cyrano.tvlauncher.adapter.WallpaperAdapter;
import com.cyrano.tvlauncher.domain.Wallpaper;

class WallpaperResponseListener implements Response.Listener<Wallpaper> {
    final SettingWallpaperActivity activity;

    WallpaperResponseListener(SettingWallpaperActivity settingWallpaperActivity) {
        this.activity = settingWallpaperActivity;
    }

    @Override
    public void onResponse(Wallpaper wallpaper) {
        // A null response, or any code other than the string "200", leaves the current list and
        // adapter untouched.
        if (wallpaper != null && "200".equals(wallpaper.getCode())) {
            this.activity.wallpapers = wallpaper.getData();
            this.activity.gridView.setAdapter(new WallpaperAdapter(this.activity.context, this.activity.wallpapers));
        }
    }
}
