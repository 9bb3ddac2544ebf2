/*
 * Opens the history screen on click when a user name is stored in the host's preferences.
 * Otherwise it shows a login-required toast and opens the user screen instead.
 */
package com.cyrano.tvlauncher.net;

import android.content.Intent;
import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.HistoryActivity;
import com.cyrano.tvlauncher.UserActivity;
import com.cyrano.tvlauncher.utils.ToastUtils;

class HistoryClickListener implements View.OnClickListener {
    final AccountActivity fragment;

    HistoryClickListener(AccountActivity accountActivity) {
        fragment = accountActivity;
    }

    @Override
    public void onClick(View view) {
        // A missing "userName" preference counts as logged out. A stored empty string still leads
        // to the history screen.
        if (fragment.preferences.getString("userName", null) == null) {
            ToastUtils.show(fragment.context, R.string.Please_log_in_to_your_account_first,
                    R.drawable.toast_err);
            fragment.startActivity(new Intent(fragment.context, UserActivity.class));
            return;
        } else {
            Intent intent = new Intent(fragment.getActivity(), HistoryActivity.class);
            fragment.startActivity(intent);
            return;
        }
    }
}
