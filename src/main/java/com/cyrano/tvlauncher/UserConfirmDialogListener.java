/*
 * Confirm button handler for the user screen that submits the message captured at construction
 * through activity.submitMessage, then dismisses the dialog.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

class UserConfirmDialogListener implements DialogInterface.OnClickListener {
	UserConfirmDialogListener(UserActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	   activity.submitMessage(message);
	   dialog.dismiss();
	}

	final UserActivity activity;
	final String message;
}
