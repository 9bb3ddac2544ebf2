/*
 * Key listener for the app-management dialog. When the back key goes down, it dismisses the
 * activity's dialog. Key-up events are ignored, and no event is ever consumed.
 */
package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

/**
 * 按返回键关闭对话框
 */
class AppManageKeyListener implements android.view.View.OnKeyListener{

	/**窗体*/
	private final AppManageActivity activity;

	/**参数传递*/
	AppManageKeyListener(final AppManageActivity activity){this.activity=activity;}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returning early on key-up means the dialog is dismissed once per press, on the non-up
		// event only.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			return false;}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The method still returns false after dismissing, so the back key keeps propagating
			// to other handlers.
			activity.dialog.dismiss();
			return false;
		}

		return false;
	}
}
