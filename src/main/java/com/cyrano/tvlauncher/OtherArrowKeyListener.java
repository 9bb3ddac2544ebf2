package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

import cn.ikumiao.xlm.R;

class OtherArrowKeyListener implements android.view.View.OnKeyListener{

	private final OtherActivity activity;
	OtherArrowKeyListener(final OtherActivity activity){this.activity=activity;}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		String str=OtherArrowKeyListener.this.activity.optionText.getText().toString();
		//按下
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:{
				int i = 0;
				for (int j = 0; j < OtherArrowKeyListener.this.activity.valueArray.length; j++) {
					if ((str != null) && (str.equals(OtherArrowKeyListener.this.activity.valueArray[j]))) {
						i = j;
					}
				}
				if (i == 0) {
					OtherArrowKeyListener.this.activity.optionText.setText(OtherArrowKeyListener.this.activity.valueArray[(-1 + OtherArrowKeyListener.this.activity.valueArray.length)]);
				} else {
					OtherArrowKeyListener.this.activity.optionText.setText(OtherArrowKeyListener.this.activity.valueArray[(i - 1)]);
				}
				OtherArrowKeyListener.this.activity.leftArrow.setImageResource(R.drawable.select_left_arrows_f);
			}
			break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:{
				int i = 0;
				for (int j = 0; j < OtherArrowKeyListener.this.activity.valueArray.length; j++) {
					if ((str != null) && (str.equals(OtherArrowKeyListener.this.activity.valueArray[j]))) {
						i = j;
					}
				}
				if (i == -1 + OtherArrowKeyListener.this.activity.valueArray.length) {
					OtherArrowKeyListener.this.activity.optionText.setText(OtherArrowKeyListener.this.activity.valueArray[0]);
				} else {
					OtherArrowKeyListener.this.activity.optionText.setText(OtherArrowKeyListener.this.activity.valueArray[(i + 1)]);
				}
				OtherArrowKeyListener.this.activity.rightArrow.setImageResource(R.drawable.select_right_arrows_f);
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
				OtherArrowKeyListener.this.activity.leftArrow.setImageResource(R.drawable.select_left_arrows_n);
			}
			break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:{
				OtherArrowKeyListener.this.activity.rightArrow.setImageResource(R.drawable.select_right_arrows_n);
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
