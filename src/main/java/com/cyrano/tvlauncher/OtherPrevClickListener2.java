/*
 * Previous button for OtherActivity's option text. It finds the shown text in valueArray and shows
 * the entry before it, wrapping from the first entry to the last.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class OtherPrevClickListener2 implements View.OnClickListener {

	OtherPrevClickListener2(OtherActivity otherActivity) {
		this.activity = otherActivity;
	}

	@Override
	public void onClick(View v) {
		String year = activity.optionText.getText().toString();
		int pos = 0;
		// If the text matches nothing, pos stays 0 and the last entry is shown; with duplicate
		// values, the last match wins.
		for (int i = 0; i < activity.valueArray.length; i++) {
			if(year != null && year.equals(activity.valueArray[i])){
				pos = i;
			}
		}
		// For example, with values A, B, C: showing A gives C, and showing C gives B.
		if(pos == 0){
			activity.optionText.setText(activity.valueArray[activity.valueArray.length - 1]);
		}else{
			activity.optionText.setText(activity.valueArray[pos - 1]);
		}
	}

	final OtherActivity activity;
}
