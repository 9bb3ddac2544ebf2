/*
 * Each click moves the playback value backward through keyOptions, wrapping from the first entry
 * to the last.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayPrevClickListener3 implements View.OnClickListener {
	final SettingPlayActivity activity;
	SettingPlayPrevClickListener3(SettingPlayActivity settingPlayActivity) {this.activity = settingPlayActivity;
	}

	@Override
	public void onClick(View v) {
		String value = (String) activity.playValue.getText();
		// If the text matches no entry, index stays 0, so clicking on an unknown value shows the
		// last entry of keyOptions.
		int index = 0;
		for (int i = 0; i < activity.keyOptions.length; i++) {
			if (value != null && value.equals(activity.keyOptions[i]))
				index = i;
		}
		if (index == 0)
			activity.playValue.setText(activity.keyOptions[activity.keyOptions.length - 1]);
		else
			activity.playValue.setText(activity.keyOptions[index - 1]);
	}

}
