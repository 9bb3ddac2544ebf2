/*
 * Moves the activity's playKeyValue one step back through playKeys on each click, wrapping from
 * the first key to the last.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayPrevClickListener2 implements View.OnClickListener {
	final SettingPlayActivity activity;

	SettingPlayPrevClickListener2(SettingPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		 String value = (String) activity.playKeyValue.getText();
		 // Text not in playKeys keeps index 0 and so wraps to the last key; with [X,Y,Z], Y
		 // becomes X and X becomes Z.
		 int index = 0;
		 for (int i = 0; i < activity.playKeys.length; i++) {
			 if (value != null && value.equals(activity.playKeys[i])) {
				 index = i;
			 }
		 }
		 if (index == 0) {
			 activity.playKeyValue.setText(activity.playKeys[activity.playKeys.length - 1]);
		 } else {
			 activity.playKeyValue.setText(activity.playKeys[index - 1]);
		 }
	}
}
