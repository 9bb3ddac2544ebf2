/*
 * Maps message codes sent to TopicActivity's handler onto user feedback. Every known code shows a
 * toast, and account problems also open the screen that deals with them. Codes 1 and 5 only show a
 * toast, 2 opens EmpowerActivity, and 3, 4, 6, 7 and 8 open UserActivity. Any other code is
 * ignored. TopicErrorListener sends 1 and TopicItemClickListener sends 8.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

class TopicHandler extends Handler {
    final TopicActivity activity;

    /**
     * The no-argument Handler constructor binds to the looper of the creating thread, so this must
     * be built on a thread with a looper, such as the main thread.
     */
    TopicHandler(TopicActivity topicActivity) {
        this.activity = topicActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each case returns right after its work, so no case falls through into the next.
        switch (msg.what) {
            case 1:
                ToastUtils.show(this.activity.context, R.string.request_failure, R.drawable.toast_err);
                return;
            // An expired account leads to EmpowerActivity rather than to the login screen.
            case 2:
                ToastUtils.show(this.activity.context, R.string.Account_expiration, R.drawable.toast_err);
                this.activity.startActivity(new Intent(this.activity.context, EmpowerActivity.class));
                return;
            case 3:
                ToastUtils.show(this.activity.context, R.string.disconnect, R.drawable.toast_err);
                this.activity.startActivity(new Intent(this.activity.context, UserActivity.class));
                return;
            case 4:
                ToastUtils.show(this.activity.context, R.string.Account_has_been_disabled, R.drawable.toast_err);
                this.activity.startActivity(new Intent(this.activity.context, UserActivity.class));
                return;
            // Differs from case 1 only in its string and icon, and like case 1 it opens no screen.
            case 5:
                ToastUtils.show(this.activity.context, R.string.request_failures, R.drawable.toast_shut);
                return;
            case 6:
                ToastUtils.show(this.activity.context, R.string.Account_information_has_expired, R.drawable.toast_err);
                this.activity.startActivity(new Intent(this.activity.context, UserActivity.class));
                return;
            case 7:
                ToastUtils.show(this.activity.context, R.string.Account_information_error, R.drawable.toast_err);
                this.activity.startActivity(new Intent(this.activity.context, UserActivity.class));
                return;
            // Sent when a topic is picked while no user name is stored.
            case 8:
                ToastUtils.show(this.activity.context, R.string.Please_log_in_to_your_account_first, R.drawable.toast_err);
                this.activity.startActivity(new Intent(this.activity.context, UserActivity.class));
                return;
            default:
                return;
        }
    }
}
