/*
 * Recolors the owning activity's textView when the watched view gains or loses focus: black while
 * focused, white once focus leaves.
 */
package com.cyrano.tvlauncher;

import android.graphics.Color;
import android.view.View;

class ClearFocusListener implements View.OnFocusChangeListener {
	final ClearActivity activity;

	ClearFocusListener(ClearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
		 activity.textView.setTextColor(Color.BLACK);
		 } else {
		 activity.textView.setTextColor(Color.WHITE);
		 }
	}
}
