/*
 * Sends the click on its view straight to SettingActActvity.onActionClick, so the click logic
 * stays in the activity.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingActActionClickListener implements View.OnClickListener {
	final SettingActActvity activity;
	SettingActActionClickListener(SettingActActvity settingActActvity) {this.activity = settingActActvity;
	}

	@Override
	public void onClick(View v) {
		activity.onActionClick();
	}
	
}
