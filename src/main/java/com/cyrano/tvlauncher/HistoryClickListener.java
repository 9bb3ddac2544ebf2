/*
 * Click listener on the home screen that opens the history screen only when a user name is stored;
 * otherwise it shows a log-in prompt and opens UserActivity.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.view.View;

import cn.ikumiao.xlm.R;
import com.cyrano.tvlauncher.utils.ToastUtils;

class HistoryClickListener
    implements android.view.View.OnClickListener
{
    final HomeActivity activity;

    HistoryClickListener(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    @Override
    public void onClick(View view)
    {
        // userName is read again on every click and stored on the activity, so a log-in made after
        // the home screen opened is seen here.
        activity.userName = activity.sharedPreferences.getString("userName", null);
        if(activity.userName == null)
        {
            ToastUtils.show(activity.context, R.string.Please_log_in_to_your_account_first, R.drawable.toast_err);
            activity.startActivity(new Intent(activity.context, UserActivity.class));
        } else
        {
            Intent intent = new Intent(activity, HistoryActivity.class);
            activity.startActivity(intent);
            // The fade animations replace the default transition; this call has to come right
            // after startActivity to apply.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
