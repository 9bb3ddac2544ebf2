/*
 * Turns message codes into UI reactions on SettingActActvity: toasts, an info refresh, a status
 * update, a prompt, or a move to UserActivity. Codes 2, 6 and 7 append activity.resultMessage to
 * their toast, so it must be set before those messages are sent. Code 3 and any other unlisted
 * code are ignored.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

class SettingHandler extends Handler {
    final SettingActActvity activity;

    SettingHandler(SettingActActvity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                ToastUtils.show(this.activity.context, R.string.request_failure, R.drawable.toast_err);
                return;
            case 2:
                // For example, resultMessage "10" shows the check-in text followed by "10!", and
                // the info is then reloaded.
                ToastUtils.show(this.activity, this.activity.getString(R.string.Check_in_successful) + this.activity.resultMessage + "!", R.drawable.toast_smile);
                activity.refreshInfo();
                return;
            case 4:
                activity.updateStatus();
                return;
            case 5:
                ToastUtils.show(this.activity.context, R.string.Redemption_successful, R.drawable.toast_smile);
                activity.refreshInfo();
                return;
            case 6:
                ToastUtils.show(this.activity, this.activity.getString(R.string.fail) + this.activity.resultMessage, R.drawable.toast_err);
                return;
            case 7:
                // Opens UserActivity and shows the failure text, then finishes so the settings
                // screen is removed from the back stack.
                this.activity.startActivity(new Intent(this.activity, UserActivity.class));
                this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                ToastUtils.show(this.activity, this.activity.getString(R.string.fail) + this.activity.resultMessage, R.drawable.toast_err);
                this.activity.finish();
                return;
            case 8:
                activity.showPrompt();
                return;
            default:
                return;
        }
    }
}
