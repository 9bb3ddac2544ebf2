/*
 * Key listener for the option row. Left and right D-pad presses step the shown option backward or
 * forward through valueArray with wraparound, and switch the matching arrow to its pressed image.
 * Releasing the key restores the normal image. Other keys and actions change nothing.
 */
package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

import cn.ikumiao.xlm.R;

class OtherArrowKeyListener implements android.view.View.OnKeyListener{

	private final OtherActivity activity;
	OtherArrowKeyListener(final OtherActivity activity){this.activity=activity;}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// The current text is read once, before any branch, and matched against valueArray. If no
		// entry matches, index 0 is assumed.
		String value=activity.optionText.getText().toString();
		//按下
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:{
				// Stepping left from index 0 wraps to the last entry: with {"Low","Mid","High"},
				// "Low" becomes "High".
				int i = 0;
				for (int j = 0; j < activity.valueArray.length; j++) {
					if ((value != null) && (value.equals(activity.valueArray[j]))) {
						i = j;
					}
				}
				if (i == 0) {
					activity.optionText.setText(activity.valueArray[(activity.valueArray.length - 1)]);
				} else {
					activity.optionText.setText(activity.valueArray[(i - 1)]);
				}
				// The pressed image is set on every key-down, so a held key, which repeats down
				// events, stays pressed until its key-up restores the normal image.
				activity.leftArrow.setImageResource(R.drawable.select_left_arrows_f);
			}
			break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:{
				int i = 0;
				for (int j = 0; j < activity.valueArray.length; j++) {
					if ((value != null) && (value.equals(activity.valueArray[j]))) {
						i = j;
					}
				}
				// Stepping right from the last entry wraps to index 0, so "High" becomes "Low";
				// unmatched text moves to index 1.
				if (i == activity.valueArray.length - 1) {
					activity.optionText.setText(activity.valueArray[0]);
				} else {
					activity.optionText.setText(activity.valueArray[(i + 1)]);
				}
				activity.rightArrow.setImageResource(R.drawable.select_right_arrows_f);
			}
			break;
			default:
				break;
			}
		}
		//松开
		else if(event.getAction() == KeyEvent.ACTION_UP){
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:{
				activity.leftArrow.setImageResource(R.drawable.select_left_arrows_n);
			}
			break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:{
				activity.rightArrow.setImageResource(R.drawable.select_right_arrows_n);
			}
			break;
			default:
				break;
			}
		}
		// the event is never consumed here
		return false;
	}

}
