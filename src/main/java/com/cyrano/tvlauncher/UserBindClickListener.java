package com.cyrano.tvlauncher;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

class UserBindClickListener implements View.OnClickListener {
    final UserActivity activity;
    final TextView view;
    final EditText text;
    final String prefix;
    final String baseUrl;

    UserBindClickListener(UserActivity userActivity, TextView view2, EditText edit, String string, String baseUrl2) {
        this.activity = userActivity;
        this.view = view2;
        this.text = edit;
        this.prefix = string;
        this.baseUrl = baseUrl2;
    }

    @Override
    public void onClick(View v) {
        String accountValue = this.view.getText().toString().trim();
        String codeValue = this.text.getText().toString().trim();
        if (TextUtils.isEmpty(accountValue)) {
            ToastUtils.show(this.activity, (int) R.string.No_account_entered, (int) R.drawable.toast_err);
            return;
        }
        if (TextUtils.isEmpty(codeValue)) {
            UserActivity userActivity = this.activity;
            ToastUtils.show(userActivity, userActivity.getString(R.string.no_input) + this.prefix, R.drawable.toast_err);
        } else if (codeValue.length() <= 5) {
            ToastUtils.show(this.activity, this.prefix + this.activity.getString(R.string.Length_Error), R.drawable.toast_err);
        } else if (ToastUtils.isValidCode(codeValue)) {
            this.activity.sendVerifyRequest(this.text, this.baseUrl + "/api.php?app=" + Api.defaultLimit + "&act=afcrc", "bind");
        } else {
            ToastUtils.show(this.activity, this.prefix + this.activity.getString(R.string.format_error), R.drawable.toast_err);
        }
    }
}
