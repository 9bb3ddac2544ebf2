package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayNextClickListener2 implements View.OnClickListener {
	final SettingPlayActivity activity;
	SettingPlayNextClickListener2(SettingPlayActivity settingPlayActivity) {this.activity = settingPlayActivity;
	}

	@Override
	public void onClick(View v) {
		// Text not found in nextValues leaves index at 0, so an unknown value advances to the
		// second entry.
		String value = (String) activity.nextValueView.getText();
		int index = 0;
		for (int i = 0; i < activity.nextValues.length; i++) {
			if (value != null && value.equals(activity.nextValues[i]))
				index = i;
		}
		// The last entry wraps around to the first.
		if (index == activity.nextValues.length - 1)
			activity.nextValueView.setText(activity.nextValues[0]);
		else
			activity.nextValueView.setText(activity.nextValues[index + 1]);
	}

}
