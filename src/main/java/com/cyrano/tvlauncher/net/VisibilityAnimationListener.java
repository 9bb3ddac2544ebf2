/*
 * When the animation it listens to ends, makes the layout and image at one fixed index of the
 * holder's layouts and images arrays visible; start and repeat events are ignored.
 */
package com.cyrano.tvlauncher.net;

import android.view.View;
import android.view.animation.Animation;

class VisibilityAnimationListener implements Animation.AnimationListener {
	private final int index;
	private final AccountActivity holder;

	VisibilityAnimationListener(AccountActivity holder,int index) {
		super();
		this.holder=holder;
		this.index = index;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// index must be valid for both arrays, or this callback throws
		// ArrayIndexOutOfBoundsException.
		holder.layouts[index].setVisibility(View.VISIBLE);
		holder.images[index].setVisibility(View.VISIBLE);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
