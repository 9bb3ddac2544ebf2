/*
 * Click listener that calls the activity's submit on any click of its view, with no checks of its
 * own.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingActClickListener implements android.view.View.OnClickListener{
	private final SettingActActvity activity;

	SettingActClickListener(SettingActActvity actvity){this.activity=actvity;}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
