/*
 * Opens HistoryActivity with a fade transition only when a userName is stored in the activity's
 * shared preferences. Without one, it shows the login prompt and opens UserActivity.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

class HomeHistoryClickListener implements View.OnClickListener {
	final HomeActivity activity;
	HomeHistoryClickListener(HomeActivity homeActivity) {this.activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		// The preference is read again on each click, which also updates activity.userName, so a
		// login made after the screen opened is seen here.
		activity.userName = activity.sharedPreferences.getString("userName", null);
		if (activity.userName == null) {
			ToastUtils.show(activity.context, R.string.Please_log_in_to_your_account_first, R.drawable.toast_err);
			activity.startActivity(new Intent(activity.context, UserActivity.class));
			return;
		}
		Intent intents = new Intent(activity,HistoryActivity.class);
		activity.startActivity(intents);
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

}
