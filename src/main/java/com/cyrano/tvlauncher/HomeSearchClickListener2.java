/*
 * Opens SearchActivity with a fade transition when a userName is stored in shared preferences.
 * Without one, it shows the login prompt and opens UserActivity instead.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;
import com.cyrano.tvlauncher.vod.SearchActivity;

class HomeSearchClickListener2 implements View.OnClickListener {
	final HomeActivity activity;
	HomeSearchClickListener2(HomeActivity homeActivity) {this.activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		// The preference is read on every click, which keeps activity.userName current. A null
		// value is the only test for being logged in.
		activity.userName = activity.sharedPreferences.getString("userName", null);
		if (activity.userName == null) {
			ToastUtils.show(activity.context, R.string.Please_log_in_to_your_account_first, R.drawable.toast_err);
			activity.startActivity(new Intent(activity.context, UserActivity.class));
			return;
		}
		
		Intent intent = new Intent(activity, SearchActivity.class) ;
		intent.putExtra("TYPE", "ALL");
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

}
