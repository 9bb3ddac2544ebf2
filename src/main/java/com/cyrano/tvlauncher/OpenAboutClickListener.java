/*
 * Click handler that opens AboutActivity from the home screen, with the new screen fading in and
 * home fading out in place of the default transition.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.view.View;

class OpenAboutClickListener implements View.OnClickListener {

	OpenAboutClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AboutActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	final HomeActivity activity;
}
