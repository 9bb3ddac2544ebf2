/*
 * Click handler for SettingPlayActivity's previous control: it steps optionValueView back one
 * entry in optionValues. This is the same stepping a left D-pad press does in
 * SettingPlayKeyListener.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayPrevClickListener implements View.OnClickListener{

	final SettingPlayActivity activity;
	SettingPlayPrevClickListener(SettingPlayActivity settingPlayActivity) {
		activity = settingPlayActivity;
	}

	@Override
	public void onClick(View v)
	{
		String value = (String)activity.optionValueView.getText();
		int selected = 0;
		int l = activity.optionValues.length;
		for(int i = 0; i < l; i++)
		{
			if(value != null && value.equals(activity.optionValues[i]))
				selected = i;
		}
		// Index 0, including a value not found in the array, wraps to the last entry.
		if(selected == 0)
			activity.optionValueView.setText(activity.optionValues[l-1]);
		else 
			activity.optionValueView.setText(activity.optionValues[selected - 1]);
	}
}
