/*
 * Positive-button listener of the home password dialog. It compares the MD5 of the trimmed entry
 * with the activity's passwordMd5. On a match it sets passwordState to "200" and routes by
 * currentType: LIVE goes through login, expiry and activation checks before the live player opens,
 * and any other type opens the type page. On a mismatch it clears passwordState and shows an error
 * toast.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.Md5Encoder;
import com.cyrano.tvlauncher.utils.ToastUtils;
import com.cyrano.tvlauncher.vod.LivePlayerActivity;
import com.cyrano.tvlauncher.vod.VodTypeActivity;

class HomePasswordDialogListener implements DialogInterface.OnClickListener{

	final private HomeActivity activity;
	final private EditText editText;
	HomePasswordDialogListener(final HomeActivity activity,final EditText editText){this.activity=activity;this.editText=editText;}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String strPass=Md5Encoder.encode(editText.getText().toString().trim());
		if(strPass.equals(activity.passwordMd5)){
			activity.passwordState="200";
			if(activity.currentType.equals("LIVE")){
				Intent intent = null;
				// A missing or empty userName sends the user to UserActivity instead of the
				// player.
				if (TextUtils.isEmpty(activity.sharedPreferences.getString("userName", null))) {
					intent = new Intent();
					intent.setClass(activity.context, UserActivity.class);
					activity.startActivity(intent);
				} else {
					// vip is compared with the current time in seconds. If it is earlier and is
					// not the literal "999999999", EmpowerActivity opens. vip must hold a decimal
					// number here, because its empty default would make Long.parseLong throw.
					long l = System.currentTimeMillis() / 1000;
					if ((l > Long.parseLong(HomePasswordDialogListener.this.activity.sharedPreferences.getString("vip", "")))
							&& (!HomePasswordDialogListener.this.activity.sharedPreferences.getString("vip", "").equals("999999999"))) {
						intent = new Intent();
						intent.setClass(activity.context, EmpowerActivity.class);
						activity.startActivity(intent);
					} else {
						// Only an activationStatus of 1 reaches LivePlayerActivity; any other
						// value shows the not-activated toast.
						if (HomePasswordDialogListener.this.activity.activationStatus != 1) {
							ToastUtils.show(activity.context, R.string.Not_yet_activated,R.drawable.toast_shut);
						} else {
							intent = new Intent();
							intent.setClass(activity.context, LivePlayerActivity.class);
							activity.startActivity(intent);
						}
					}
				}
				// The dialog is dismissed after every LIVE outcome, including the login redirect
				// and the toast case.
				activity.passwordDialog.dismiss();
			}else{
				Bundle localBundle = new Bundle();
				// The type page receives the chosen type through the bundle keys TYPE and
				// TYPENAME.
				localBundle.putString("TYPE", activity.currentType);
				localBundle.putString("TYPENAME", activity.currentTypeName);
				activity.startActivityWithBundle(VodTypeActivity.class, localBundle);
				activity.passwordDialog.dismiss();
			}
		}else{
			// Clearing passwordState on a mismatch undoes any earlier "200".
			activity.passwordState=null;
			ToastUtils.show(activity, R.string.network_setting_wireless_network_pager_list_item_link_state_wrong,R.drawable.toast_err);
		}
	}
}
