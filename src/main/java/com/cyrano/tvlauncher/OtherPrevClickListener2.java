package com.cyrano.tvlauncher;

import android.view.View;

/**
 * Steps back through the values; from the first one it wraps to the last.
 */
class OtherPrevClickListener2 implements View.OnClickListener {

	OtherPrevClickListener2(OtherActivity otherActivity) {
		this.activity = otherActivity;
	}

	@Override
	public void onClick(View v) {
		String year = activity.valueView.getText().toString();
		// Unmatched text leaves pos at 0, so the view jumps to the last value.
		int pos = 0;
		for (int i = 0; i < activity.values.length; i++) {
			if(year != null && year.equals(activity.values[i])){
				pos = i;
			}
		}
		if(pos == 0){
			activity.valueView.setText(activity.values[activity.values.length - 1]);
		}else{
			activity.valueView.setText(activity.values[pos - 1]);
		}
	}

	final OtherActivity activity;
}
