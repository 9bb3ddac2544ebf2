/*
 * Opens the search screen for all content from HomeActivity, but only when a user name is stored.
 * Without one, it shows a login prompt and opens UserActivity instead.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;
import com.cyrano.tvlauncher.vod.SearchActivity;

class HomeSearchClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeSearchClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        // The name is reread on every click and written into the activity's userName field, so a
        // login made since the last click is seen.
        this.activity.userName = this.activity.sharedPreferences.getString("userName", null);
        // Only null counts as logged out; a stored empty string still reaches the search screen.
        if (this.activity.userName == null) {
            ToastUtils.show(this.activity.context, R.string.Please_log_in_to_your_account_first, R.drawable.toast_err);
            this.activity.startActivity(new Intent(this.activity.context, UserActivity.class));
            return;
        }
        Intent intent = new Intent(this.activity, SearchActivity.class);
        intent.putExtra("TYPE", "ALL");
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
