/*
 * Dialog button listener whose click simply dismisses the dialog it came from, whichever button
 * was pressed.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

/**
 * 默认对话框
 */
class BaseDismissListener implements DialogInterface.OnClickListener{

	final private BaseActivity activity;

	BaseDismissListener(final BaseActivity activity){this.activity=activity;}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
