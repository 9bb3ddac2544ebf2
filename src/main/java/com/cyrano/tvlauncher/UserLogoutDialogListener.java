/*
 * Dialog button handler for UserActivity whose action is set by the which given at construction,
 * not the clicked button's which. Choice 0 logs out by nulling the stored account preferences and
 * resetting the status, login label and home. Any other value sends message 10 to the activity's
 * handler. The dialog is dismissed either way.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

import cn.ikumiao.xlm.R;

class UserLogoutDialogListener implements DialogInterface.OnClickListener{

	final UserActivity activity;
	final int which;
	UserLogoutDialogListener(UserActivity userActivity, int which) {
		activity = userActivity;
		this.which = which;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if(this.which == 0)
		{
			// putString with null removes each key, and commit writes before the labels change.
			activity.prefs.edit().putString("userName", null).putString("passWord", null)
						   .putString("vip", null).putString("fen", null).putString("ckinfo", null).commit();
			activity.statusText.setText(R.string.not_logged_on);
			activity.loginText.setText(R.string.no_login);
			activity.refreshHome();
		}
		else
			activity.handler.sendEmptyMessage(10);
		dialog.dismiss();
		
	}
}
