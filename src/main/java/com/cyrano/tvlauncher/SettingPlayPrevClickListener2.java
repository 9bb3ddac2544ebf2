package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayPrevClickListener2 implements View.OnClickListener {
	final SettingPlayActivity activity;

	SettingPlayPrevClickListener2(SettingPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		 String value = (String) activity.playValueView.getText();
		 int index = 0;
		 for (int i = 0; i < activity.playOptions.length; i++) {
			 if (value != null && value.equals(activity.playOptions[i])) {
				 index = i;
			 }
		 }
		 if (index == 0) {
			 activity.playValueView.setText(activity.playOptions[activity.playOptions.length - 1]);
		 } else {
			 activity.playValueView.setText(activity.playOptions[index - 1]);
		 }
	}
}
