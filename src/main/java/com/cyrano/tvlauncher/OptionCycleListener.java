/*
 * Click listener that advances the activity's option text to the next entry of optionValues,
 * wrapping from the last entry back to the first.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class OptionCycleListener implements android.view.View.OnClickListener{

	private final SettingPlayActivity activity;
	OptionCycleListener(SettingPlayActivity activity){this.activity=activity;}
	@Override
	public void onClick(View v) {
		String value = (String) activity.optionValueView.getText();
		// Unmatched text leaves i at 0, so the text moves to index 1. With values {"A","B","C"},
		// "C" gives i=2 and wraps to "A". If values repeat, the loop keeps the last match.
		int i = 0;
		for (int j = 0; j < activity.optionValues.length; j++) {
			if ((value != null) && (value.equals(activity.optionValues[j]))) {
				i = j;
			}
		}
		if (i == activity.optionValues.length - 1) {
			activity.optionValueView.setText(activity.optionValues[0]);
		} else {
			activity.optionValueView.setText(activity.optionValues[(i + 1)]);
		}
	}

}
