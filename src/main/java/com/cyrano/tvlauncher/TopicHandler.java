package com.cyrano.tvlauncher;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

class TopicHandler extends Handler {
    final TopicActivity activity;

    TopicHandler(TopicActivity topicActivity) {
        this.activity = topicActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ToastUtils.show(this.activity.context, (int) R.string.request_failure, (int) R.drawable.toast_err);
                return;
            case 2:
                ToastUtils.show(this.activity.context, (int) R.string.Account_expiration, (int) R.drawable.toast_err);
                this.activity.startActivity(new Intent(this.activity.context, EmpowerActivity.class));
                return;
            case 3:
                ToastUtils.show(this.activity.context, (int) R.string.disconnect, (int) R.drawable.toast_err);
                this.activity.startActivity(new Intent(this.activity.context, UserActivity.class));
                return;
            case 4:
                ToastUtils.show(this.activity.context, (int) R.string.Account_has_been_disabled, (int) R.drawable.toast_err);
                this.activity.startActivity(new Intent(this.activity.context, UserActivity.class));
                return;
            case 5:
                ToastUtils.show(this.activity.context, (int) R.string.request_failures, (int) R.drawable.toast_shut);
                return;
            case 6:
                ToastUtils.show(this.activity.context, (int) R.string.Account_information_has_expired, (int) R.drawable.toast_err);
                this.activity.startActivity(new Intent(this.activity.context, UserActivity.class));
                return;
            case 7:
                ToastUtils.show(this.activity.context, (int) R.string.Account_information_error, (int) R.drawable.toast_err);
                this.activity.startActivity(new Intent(this.activity.context, UserActivity.class));
                return;
            case 8:
                ToastUtils.show(this.activity.context, (int) R.string.Please_log_in_to_your_account_first, (int) R.drawable.toast_err);
                this.activity.startActivity(new Intent(this.activity.context, UserActivity.class));
                return;
            default:
                return;
        }
    }
}
