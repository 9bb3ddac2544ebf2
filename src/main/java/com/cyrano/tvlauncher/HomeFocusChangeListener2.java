/*
 * Focus handler for one home tab. When the tab gains focus, it animates and shows the activity's
 * shared focus frame, then moves the frame to a screen point. That point starts as the view's
 * on-screen location, but fixed coordinates replace it, chosen from the screen size and the tab
 * index given at construction. Losing focus does nothing.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class HomeFocusChangeListener2 implements View.OnFocusChangeListener {

	HomeFocusChangeListener2(HomeActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// The frame and animation are fields of the activity, so every tab's listener drives
			// the same single frame.
			activity.focusFrame.startAnimation(activity.focusAnimation);
			activity.focusFrame.setVisibility(View.VISIBLE);
			int[] location = new int[2];
			v.getLocationOnScreen(location);
			float x = location[0];
			float y = location[1];
			// Fixed focus positions per tab, depending on screen size
			if (activity.screenWidth > 1000 && activity.screenHeight > 1000) {
				// Large screens, with both sides over 1000, share one row height; x then depends
				// only on the tab index, spaced about 225 pixels apart (115, 341, 566 ... 1685).
				y = 947f;
				switch (position) {
				case 0:
					x = 115f;
					break;
				case 1:
					x = 341f;
					break;
				case 2:
					x = 566f;
					break;
				case 3:
					x = 788f;
					break;
				case 4:
					x = 1011f;
					break;
				case 5:
					x = 1234f;
					break;
				case 6:
					x = 1460f;
					break;
				case 7:
					x = 1685f;
					break;
				// Indexes above 7 keep the x read from getLocationOnScreen, while y still takes
				// the fixed row value.
				default:
					break;
				}
			} else {
				// Smaller screens pick y by exact width: 800 or 752 give 643, 736 gives 627, and
				// any other width gives 611.
				if (activity.screenWidth == 800 || activity.screenWidth == 752) {
					y = 643f;
				} else if (activity.screenWidth == 736) {
					y = 627f;
				} else {
					y = 611f;
				}
				// Here x steps about 150 pixels per tab, from 53 for tab 0 to 1100 for tab 7.
				switch (position) {
				case 0:
					x = 53f;
					break;
				case 1:
					x = 204f;
					break;
				case 2:
					x = 354f;
					break;
				case 3:
					x = 502f;
					break;
				case 4:
					x = 651f;
					break;
				case 5:
					x = 799f;
					break;
				case 6:
					x = 950f;
					break;
				case 7:
					x = 1100f;
					break;
				default:
					break;
				}
			}
			// Only x and y carry the target here; the first two arguments are passed as 0.
			activity.moveFocusFrame(0, 0, x, y);
		}
	}

	final HomeActivity activity;
	final int position;
}
