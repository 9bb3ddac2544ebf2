/*
 * Click handler for one home tab that stops and hides the shared focus frame, then scrolls the
 * ViewPager with animation to the page index fixed at construction.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class HomeTabClickListener implements View.OnClickListener {

	HomeTabClickListener(HomeActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.focusFrame.clearAnimation();
		activity.focusFrame.setVisibility(View.INVISIBLE);
		activity.viewPager.setCurrentItem(position, true);
	}

	final HomeActivity activity;
	final int position;
}
