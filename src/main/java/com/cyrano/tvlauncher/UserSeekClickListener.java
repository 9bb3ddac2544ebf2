/*
 * Checks the typed account and, if it passes, asks UserActivity to send the afcrc request tagged
 * "seek"; otherwise it shows one error toast.
 */
package com.cyrano.tvlauncher;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

class UserSeekClickListener implements View.OnClickListener {
    final UserActivity userActivity;
    final EditText inputField;
    final String baseUrl;

    UserSeekClickListener(UserActivity userActivity, EditText inputField, String baseUrl) {
        this.userActivity = userActivity;
        this.inputField = inputField;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onClick(View v) {
        String account = this.inputField.getText().toString().trim();
        // Same rules as the reset dialog: empty first, then five characters or fewer, then
        // ToastUtils.isValidAccount, so a six-character account still needs the format check.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(this.userActivity, R.string.No_email_phone, R.drawable.toast_err);
        } else if (account.length() > 5) {
            if (ToastUtils.isValidAccount(account)) {
                // The URL is baseUrl plus the api.php path, with Api.defaultLimit as the app
                // value.
                this.userActivity.sendVerifyRequest(this.inputField, this.baseUrl + "/api.php?app=" + Api.defaultLimit + "&act=afcrc", "seek");
            } else {
                ToastUtils.show(this.userActivity, R.string.Incorrect_format, R.drawable.toast_err);
            }
        } else {
            ToastUtils.show(this.userActivity, R.string.Incorrect_length, R.drawable.toast_err);
        }
    }
}
