/*
 * Button handler on ClearActivity that overwrites the stored wallpaperFileName preference and
 * shows a success toast.
 */
package com.cyrano.tvlauncher;

import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

class ClearWallpaperClickListener implements View.OnClickListener{

	final ClearActivity activity;
	ClearWallpaperClickListener(ClearActivity clearActivity) {
		activity = clearActivity;
	}

	@Override
	public void onClick(View v)
	{
		// commit writes synchronously, so the new value is stored before the toast appears.
		activity.prefs.edit().putString("wallpaperFileName", "").commit();
		ToastUtils.show(activity.context, R.string.Personality_settings_cleared_successfully, R.drawable.toast_smile);
	}
}
