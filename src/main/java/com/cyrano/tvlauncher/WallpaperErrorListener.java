/*
 * Volley error callback for the wallpaper settings screen that separates TimeoutError and
 * AuthFailureError from other VolleyError types; none of its branches changes the activity or the
 * screen.
 */
package com.cyrano.tvlauncher;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class WallpaperErrorListener implements Response.ErrorListener {

	WallpaperErrorListener(SettingWallpaperActivity settingWallpaperActivity) {
		this.activity = settingWallpaperActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (error instanceof TimeoutError) {
		} else if (error instanceof AuthFailureError) {
		}
	
	}

	final SettingWallpaperActivity activity;
}
