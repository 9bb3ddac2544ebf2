/*
 * Cycles the activity's playValue through keyOptions with the D-pad: left steps back, right steps
 * forward, both wrapping at the ends. Key-down changes the text and switches the matching arrow to
 * its _f image; key-up switches it back to the _n image. Together the two events show the arrow as
 * pressed while the key is held.
 */
package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

import cn.ikumiao.xlm.R;

class SettingPlayKeyListener2 implements View.OnKeyListener {
	final SettingPlayActivity activity;

	SettingPlayKeyListener2(SettingPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Stays 0 when the current text is not in keyOptions, so an unknown value moves left to
		// the last option and right to the second.
		int index = 0;
		String value = (String) activity.playValue.getText();
		if (event.getAction() != KeyEvent.ACTION_UP) {
			// Only down events change the value; actions that are neither up nor down are ignored.
			if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				for (int i = 0; i < activity.keyOptions.length; i++) {
					if (value != null && value.equals(activity.keyOptions[i])) {
						index = i;
					}
				}
				// From the first option, left wraps to the last: with [A,B,C], A becomes C and B
				// becomes A.
				if (index == 0) {
					activity.playValue.setText(activity.keyOptions[activity.keyOptions.length - 1]);
				} else {
					activity.playValue.setText(activity.keyOptions[index - 1]);
				}
				activity.leftArrow.setImageResource(R.drawable.select_left_arrows_f);
				// Returning false leaves the event unconsumed, so the view's default key handling
				// still runs after the text changes.
				return false;
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				for (int i = 0; i < activity.keyOptions.length; i++) {
					if (value != null && value.equals(activity.keyOptions[i])) {
						index = i;
					}
				}
				// From the last option, right wraps to the first: with [A,B,C], C becomes A.
				if (index == activity.keyOptions.length - 1) {
					activity.playValue.setText(activity.keyOptions[0]);
				} else {
					activity.playValue.setText(activity.keyOptions[index + 1]);
				}
				activity.rightArrow.setImageResource(R.drawable.select_right_arrows_f);
				return false;
			}
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			activity.leftArrow.setImageResource(R.drawable.select_left_arrows_n);
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			activity.rightArrow.setImageResource(R.drawable.select_right_arrows_n);
			return false;
		}
		return false;
	}
}
