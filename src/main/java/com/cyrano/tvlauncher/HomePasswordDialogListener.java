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
		if(strPass.equals(HomePasswordDialogListener.this.activity.passwordMd5)){
			HomePasswordDialogListener.this.activity.passwordState="200";
			if(HomePasswordDialogListener.this.activity.currentType.equals("LIVE")){
				Intent intent = null;
				if (TextUtils.isEmpty(HomePasswordDialogListener.this.activity.sharedPreferences.getString("userName", null))) {
					intent = new Intent();
					intent.setClass(HomePasswordDialogListener.this.activity.context, UserActivity.class);
					HomePasswordDialogListener.this.activity.startActivity(intent);
				} else {
					long l = System.currentTimeMillis() / 1000;
					if ((l > Long.parseLong(HomePasswordDialogListener.this.activity.sharedPreferences.getString("vip", "")))
							&& (!HomePasswordDialogListener.this.activity.sharedPreferences.getString("vip", "").equals("999999999"))) {
						intent = new Intent();
						intent.setClass(HomePasswordDialogListener.this.activity.context, EmpowerActivity.class);
						HomePasswordDialogListener.this.activity.startActivity(intent);
					} else {
						if (HomePasswordDialogListener.this.activity.activationStatus != 1) {
							ToastUtils.show(HomePasswordDialogListener.this.activity.context, R.string.Not_yet_activated,R.drawable.toast_shut);
						} else {
							intent = new Intent();
							intent.setClass(HomePasswordDialogListener.this.activity.context, LivePlayerActivity.class);
							HomePasswordDialogListener.this.activity.startActivity(intent);
						}
					}
				}
				HomePasswordDialogListener.this.activity.passwordDialog.dismiss();
			}else{
				Bundle localBundle = new Bundle();
				localBundle.putString("TYPE", HomePasswordDialogListener.this.activity.currentType);
				localBundle.putString("TYPENAME", HomePasswordDialogListener.this.activity.currentTypeName);
				HomePasswordDialogListener.this.activity.startActivityWithBundle(VodTypeActivity.class, localBundle);
				HomePasswordDialogListener.this.activity.passwordDialog.dismiss();
			}
		}else{
			HomePasswordDialogListener.this.activity.passwordState=null;
			ToastUtils.show(HomePasswordDialogListener.this.activity, R.string.network_setting_wireless_network_pager_list_item_link_state_wrong,R.drawable.toast_err);
		}
	}
}
