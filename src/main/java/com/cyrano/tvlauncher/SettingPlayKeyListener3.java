/*
 * Key handler for SettingPlayActivity's play-key selector. The left and right D-pad keys cycle the
 * shown value through playKeys, wrapping at both ends. Each key also swaps its arrow image to the
 * pressed look on key down and back to the normal look on key up. Other keys are ignored.
 */
package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

import cn.ikumiao.xlm.R;

class SettingPlayKeyListener3 implements View.OnKeyListener {

	SettingPlayKeyListener3(SettingPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// The current value is found by its text; an unmatched value counts as index 0, and
		// duplicates resolve to the last match.
		String playValue = (String) activity.playKeyValue.getText();
		int pos = 0;
		for (int i = 0; i < activity.playKeys.length; i++) {
			if(playValue != null && playValue.equals(activity.playKeys[i])){
				pos = i;
			}
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			// The value changes only on ACTION_DOWN, so one press steps once even though ACTION_UP
			// also arrives; a held key's repeats each step again.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if(pos == activity.playKeys.length - 1){
					activity.playKeyValue.setText(activity.playKeys[0]);
				}else{
					activity.playKeyValue.setText(activity.playKeys[pos + 1]);
				}
				activity.rightArrow.setImageResource(R.drawable.select_right_arrows_f);
			}else if (event.getAction() == KeyEvent.ACTION_UP) {
				activity.rightArrow.setImageResource(R.drawable.select_right_arrows_n);
			}
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if(pos == 0){
					activity.playKeyValue.setText(activity.playKeys[activity.playKeys.length - 1]);
				}else{
					activity.playKeyValue.setText(activity.playKeys[pos - 1]);
				}
				activity.leftArrow.setImageResource(R.drawable.select_left_arrows_f);
			}else if (event.getAction() == KeyEvent.ACTION_UP) {
				activity.leftArrow.setImageResource(R.drawable.select_left_arrows_n);
			}
			break;
		default:
			break;
		}
		// Returning false lets every key, handled here or not, continue to other handlers and the
		// view's default processing.
		return false;
	}

	final SettingPlayActivity activity;
}
