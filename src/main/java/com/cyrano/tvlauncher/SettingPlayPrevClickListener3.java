package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayPrevClickListener3 implements View.OnClickListener {
	final SettingPlayActivity activity;
	SettingPlayPrevClickListener3(SettingPlayActivity settingPlayActivity) {this.activity = settingPlayActivity;
	}

	@Override
	public void onClick(View v) {
		// Unmatched text leaves index at 0, so the value steps back to the last entry.
		String value = (String) activity.prevValueView.getText();
		int index = 0;
		for (int i = 0; i < activity.prevValues.length; i++) {
			if (value != null && value.equals(activity.prevValues[i]))
				index = i;
		}
		// The first entry wraps around to the last.
		if (index == 0)
			activity.prevValueView.setText(activity.prevValues[activity.prevValues.length - 1]);
		else
			activity.prevValueView.setText(activity.prevValues[index - 1]);
	}

}
