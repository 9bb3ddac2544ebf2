/*
 * Closes the dialog it is attached to when that button is clicked, and does nothing else.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

class HomeDialogDismissListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	HomeDialogDismissListener(HomeActivity homeActivity) {this.activity = homeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
