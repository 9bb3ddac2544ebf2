package com.cyrano.tvlauncher;

import android.view.View;

class OptionCycleListener implements android.view.View.OnClickListener{

	private final SettingPlayActivity activity;
	OptionCycleListener(SettingPlayActivity activity){this.activity=activity;}
	@Override
	public void onClick(View v) {
		String str = (String) OptionCycleListener.this.activity.optionValueView.getText();
		int i = 0;
		for (int j = 0; j < OptionCycleListener.this.activity.optionValues.length; j++) {
			if ((str != null) && (str.equals(OptionCycleListener.this.activity.optionValues[j]))) {
				i = j;
			}
		}
		if (i == -1 + OptionCycleListener.this.activity.optionValues.length) {
			OptionCycleListener.this.activity.optionValueView.setText(OptionCycleListener.this.activity.optionValues[0]);
		} else {
			OptionCycleListener.this.activity.optionValueView.setText(OptionCycleListener.this.activity.optionValues[(i + 1)]);
		}
	}

}
