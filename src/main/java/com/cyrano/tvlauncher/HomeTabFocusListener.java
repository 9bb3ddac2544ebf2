/*
 * Focus listener for one home tab, fixed at construction by position. Gaining focus hides the
 * indicator, marks the matching RadioButton selected and scrolls the pager to that page; losing
 * focus only clears the selection.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.RadioButton;

class HomeTabFocusListener implements View.OnFocusChangeListener {

	final HomeActivity activity;
	HomeTabFocusListener(HomeActivity homeActivity, int position) {
		activity = homeActivity;
		this.position = position;
	}

	/**
	 * Indexes both the radio group's children and the pager's pages, so the two must be in the
	 * same order.
	 */
	final int position;

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.indicatorView.clearAnimation();
			activity.indicatorView.setVisibility(View.INVISIBLE);
			((RadioButton) activity.radioGroup.getChildAt(position))
					.setSelected(true);
			activity.viewPager.setCurrentItem(position, true);
		} else {
			((RadioButton) activity.radioGroup.getChildAt(position))
					.setSelected(false);
		}
	}
}
