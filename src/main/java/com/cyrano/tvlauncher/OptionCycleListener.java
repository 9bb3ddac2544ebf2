package com.cyrano.tvlauncher;

import android.view.View;

class OptionCycleListener implements android.view.View.OnClickListener{

	private final SettingPlayActivity activity;
	OptionCycleListener(SettingPlayActivity activity){this.activity=activity;}
	@Override
	public void onClick(View v) {
		String str = (String) OptionCycleListener.this.activity.optionText.getText();
		int i = 0;
		for (int j = 0; j < OptionCycleListener.this.activity.options.length; j++) {
			if ((str != null) && (str.equals(OptionCycleListener.this.activity.options[j]))) {
				i = j;
			}
		}
		if (i == -1 + OptionCycleListener.this.activity.options.length) {
			OptionCycleListener.this.activity.optionText.setText(OptionCycleListener.this.activity.options[0]);
		} else {
			OptionCycleListener.this.activity.optionText.setText(OptionCycleListener.this.activity.options[(i + 1)]);
		}
	}

}
