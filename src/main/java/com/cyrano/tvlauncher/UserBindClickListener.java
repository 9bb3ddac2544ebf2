/*
 * Checks the account and code typed on UserActivity and, only when both pass, sends a bind
 * verification request. The account must not be blank. The code must not be blank, must be longer
 * than five characters and must be accepted by ToastUtils.isValidCode. Each failure shows its own
 * toast naming the field through prefix.
 */
package com.cyrano.tvlauncher;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

class UserBindClickListener implements View.OnClickListener {
    final UserActivity activity;
    final TextView userView;
    final EditText codeField;
    final String prefix;
    final String baseUrl;

    UserBindClickListener(UserActivity userActivity, TextView userView, EditText codeField, String prefix, String baseUrl) {
        this.activity = userActivity;
        this.userView = userView;
        this.codeField = codeField;
        this.prefix = prefix;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onClick(View v) {
        // Both inputs are trimmed, so text made only of spaces counts as empty.
        String accountValue = this.userView.getText().toString().trim();
        String codeValue = this.codeField.getText().toString().trim();
        if (TextUtils.isEmpty(accountValue)) {
            ToastUtils.show(this.activity, R.string.No_account_entered, R.drawable.toast_err);
            return;
        }
        if (TextUtils.isEmpty(codeValue)) {
            // prefix labels the field: it comes after the no_input text here and before the
            // message text in the later checks.
            ToastUtils.show(this.activity, this.activity.getString(R.string.no_input) + this.prefix, R.drawable.toast_err);
        } else if (codeValue.length() <= 5) {
            ToastUtils.show(this.activity, this.prefix + this.activity.getString(R.string.Length_Error), R.drawable.toast_err);
        } else if (ToastUtils.isValidCode(codeValue)) {
            // The URL joins baseUrl, the api.php path, Api.defaultLimit and act=afcrc. The code
            // field itself, not its trimmed text, is passed along with the "bind" tag.
            this.activity.sendVerifyRequest(this.codeField, this.baseUrl + "/api.php?app=" + Api.defaultLimit + "&act=afcrc", "bind");
        } else {
            ToastUtils.show(this.activity, this.prefix + this.activity.getString(R.string.format_error), R.drawable.toast_err);
        }
    }
}
