/*
 * Dialog button handler that only dismisses the clicked dialog; it also keeps the user activity it
 * was built with.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
	DismissDialogListener2(UserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	final UserActivity activity;
}
