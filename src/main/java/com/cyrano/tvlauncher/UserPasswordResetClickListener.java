/*
 * Dialog button handler that checks the account and email fields and, when both pass, asks
 * UserActivity to send the seek_pass request to baseUrl. Each failed check shows one error toast
 * and sends nothing.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

class UserPasswordResetClickListener implements DialogInterface.OnClickListener {
    final UserActivity userActivity;
    final EditText nameInput;
    final EditText emailInput;
    final EditText codeInput;
    final String baseUrl;

    UserPasswordResetClickListener(UserActivity userActivity, EditText nameInput, EditText emailInput, EditText codeInput, String baseUrl) {
        this.userActivity = userActivity;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.codeInput = codeInput;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Checks run in order: empty account, length, format, then empty email; only the first
        // failure is reported.
        String name = this.nameInput.getText().toString().trim();
        String email = this.emailInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this.userActivity, R.string.No_email_phone, R.drawable.toast_err);
        } else if (name.length() <= 5) {
            ToastUtils.show(this.userActivity, R.string.Incorrect_length, R.drawable.toast_err);
        } else if (!ToastUtils.isValidAccount(name)) {
            ToastUtils.show(this.userActivity, R.string.Incorrect_format, R.drawable.toast_err);
        } else if (!TextUtils.isEmpty(email)) {
            // codeInput is not read here; all three fields are handed to sendSeekRequest along
            // with the URL.
            this.userActivity.sendSeekRequest(this.nameInput, this.emailInput, this.codeInput, this.baseUrl + "/api.php?app=" + Api.defaultLimit + "&act=seek_pass");
        } else {
            ToastUtils.show(this.userActivity, R.string.verification_code_empty, R.drawable.toast_err);
        }
    }
}
