package com.cyrano.tvlauncher;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

/**
 * Runs on the Looper of the thread that created it. Each message.what code maps to a toast or
 * screen update, and unknown codes are dropped.
 */
class SettingHandler extends Handler {
    final SettingActActvity activity;

    SettingHandler(SettingActActvity activity2) {
        this.activity = activity2;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                SettingActActvity activity2 = this.activity;
                ToastUtils.show(activity2.context, R.string.request_failure, R.drawable.toast_err);
                return;
            case 2:
                SettingActActvity activity3 = this.activity;
                // resultMessage is read when the message is handled, so it must be set before code
                // 2 is sent.
                ToastUtils.show(activity3, activity3.getString(R.string.Check_in_successful) + activity3.resultMessage + "!", R.drawable.toast_smile);
                activity.refreshInfo();
                return;
            case 4:
                activity.updateStatus();
                return;
            case 5:
                SettingActActvity activity4 = this.activity;
                ToastUtils.show(activity4.context, R.string.Redemption_successful, R.drawable.toast_smile);
                activity.refreshInfo();
                return;
            case 6:
                SettingActActvity activity5 = this.activity;
                // The failure text also reads resultMessage at handling time, not at posting time.
                ToastUtils.show(activity5, activity5.getString(R.string.fail) + activity.resultMessage, R.drawable.toast_err);
                return;
            case 7:
                SettingActActvity activity6 = this.activity;
                // Code 7 opens UserActivity with the failure text and finishes settings, so Back
                // does not return here.
                activity6.startActivity(new Intent(this.activity, UserActivity.class));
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
