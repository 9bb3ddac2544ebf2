package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayNextClickListener2 implements View.OnClickListener {
	final SettingPlayActivity activity;
	SettingPlayNextClickListener2(SettingPlayActivity settingPlayActivity) {this.activity = settingPlayActivity;
	}

	@Override
	public void onClick(View v) {
		// Text not found in keyOptions leaves index at 0, so an unknown value advances to the
		// second entry.
		String value = (String) activity.playValue.getText();
		int index = 0;
		for (int i = 0; i < activity.keyOptions.length; i++) {
			if (value != null && value.equals(activity.keyOptions[i]))
				index = i;
		}
		// The last entry wraps around to the first.
		if (index == activity.keyOptions.length - 1)
			activity.playValue.setText(activity.keyOptions[0]);
		else
			activity.playValue.setText(activity.keyOptions[index + 1]);
	}

}
