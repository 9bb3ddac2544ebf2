/*
 * Sends the click to SettingActActvity.onConfirmClick, so confirm handling stays in the activity.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingActClickListener2 implements View.OnClickListener {
	final SettingActActvity activity;
	SettingActClickListener2(SettingActActvity settingActActvity) {this.activity = settingActActvity;
	}

	@Override
	public void onClick(View v) {
		activity.onConfirmClick();
	}
}
