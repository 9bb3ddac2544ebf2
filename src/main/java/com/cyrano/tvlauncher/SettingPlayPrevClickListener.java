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
		String value = (String)activity.valueText.getText();
		int selected = 0;
		int l = activity.options.length;
		for(int i = 0; i < l; i++)
		{
			if(value != null && value.equals(activity.options[i]))
				selected = i;
		}
		if(selected == 0)
			activity.valueText.setText(activity.options[l-1]);
		else 
			activity.valueText.setText(activity.options[selected - 1]);
	}
}
