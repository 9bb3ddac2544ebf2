/*
 * Turns status codes sent to this handler into feedback on the history screen. Each known what
 * value passes a message resource and an icon to ToastUtils.show, and some codes also start
 * another activity. Codes 1 and 5 only show a message, 2 opens EmpowerActivity, and 3, 4, 6, 7 and
 * 8 open UserActivity. Any other code does nothing.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

/**
 * Keeps the owning activity so that each message can use its context and start activities from it.
 */
class HistoryHandler extends Handler{
	final HistoryActivity activity;
	HistoryHandler(HistoryActivity historyActivity) {this.activity = historyActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			ToastUtils.show(activity.context, R.string.request_failure, R.drawable.toast_err);
			break;
		case 2:
			ToastUtils.show(activity.context, R.string.Account_expiration, R.drawable.toast_err);
			activity.startActivity(new Intent(activity.context, EmpowerActivity.class));
			break;
			
		case 3:
			ToastUtils.show(activity.context, R.string.disconnect, R.drawable.toast_err);
			activity.startActivity(new Intent(activity.context, UserActivity.class));
			break;
		case 4:
			ToastUtils.show(activity.context , R.string.Account_has_been_disabled, R.drawable.toast_err);
			activity.startActivity(new Intent(activity.context, UserActivity.class));
			break;
		// Code 5 uses the toast_shut icon where every other code uses toast_err.
		case 5:
			ToastUtils.show(activity.context , R.string.request_failures,  R.drawable.toast_shut);
			break;
			
		case 6:
			ToastUtils.show(activity.context , R.string.Account_information_has_expired , R.drawable.toast_err);
			activity.startActivity(new Intent(activity.context, UserActivity.class));
			break;
		case 7:
			ToastUtils.show(activity.context , R.string.Account_information_error , R.drawable.toast_err);
			activity.startActivity(new Intent(activity.context, UserActivity.class));
			break;
		case 8:
			ToastUtils.show(activity.context , R.string.Please_log_in_to_your_account_first , R.drawable.toast_err);
			activity.startActivity(new Intent(activity.context, UserActivity.class));
			break;
		default:
			break;
		}
		
	}
	
}
