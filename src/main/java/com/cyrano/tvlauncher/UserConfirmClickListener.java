/*
 * Closes the activity's dialog first and then calls logout, so the confirmation is gone before
 * logout runs.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class UserConfirmClickListener implements View.OnClickListener {
	final UserActivity activity;
	UserConfirmClickListener(UserActivity userActivity) {
		this.activity = userActivity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.logout();							
	}
}
