/*
 * Click handler that advances SettingPlayActivity's shown play-key value to the next playKeys
 * entry, wrapping from the last entry back to the first.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayNextClickListener implements View.OnClickListener {

	SettingPlayNextClickListener(SettingPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String nextValue = (String) activity.playKeyValue.getText();
		// Unmatched text leaves pos at 0, so the click shows index 1, or index 0 when playKeys has
		// a single entry.
		int pos = 0;
		for (int i = 0; i < activity.playKeys.length; i++) {
			if(nextValue != null && nextValue.equals(activity.playKeys[i])){
				pos = i;
			}
		}
		if(pos == activity.playKeys.length - 1){
			activity.playKeyValue.setText(activity.playKeys[0]);
		}else{
			activity.playKeyValue.setText(activity.playKeys[pos + 1]);
		}
	}

	final SettingPlayActivity activity;
}
