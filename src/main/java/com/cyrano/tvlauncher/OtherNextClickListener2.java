/*
 * Each click moves the option text forward through valueArray, wrapping from the last entry to the
 * first.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class OtherNextClickListener2 implements View.OnClickListener {
	final OtherActivity activity;
	OtherNextClickListener2(OtherActivity otherActivity) {this.activity = otherActivity;
	}

	@Override
	public void onClick(View v) {
		String value = activity.optionText.getText().toString();
		// If the text matches no entry, index stays 0 and the next value shown is valueArray[1].
		int index = 0;
		for (int i = 0; i < activity.valueArray.length; i++) {
			if (value != null 
					&& value.equals(activity.valueArray[i]))
				index = i;
		}
		if (index == activity.valueArray.length - 1)
			activity.optionText.setText(activity.valueArray[0]);
		else
			activity.optionText.setText(activity.valueArray[index + 1]);
	}

}
