/*
 * Click handler that opens UserActivity from the home screen, with the new screen fading in and
 * home fading out in place of the default transition.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.view.View;

class OpenUserClickListener implements View.OnClickListener {

	OpenUserClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UserActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	final HomeActivity activity;
}
