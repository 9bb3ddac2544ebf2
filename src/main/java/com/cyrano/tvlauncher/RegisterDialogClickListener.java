/*
 * Handles the register dialog's confirm button by reading the stored login_type preference and
 * calling UserActivity.register with the username and password fields and the user_reg endpoint
 * URL. It builds that URL from baseUrl, then "/api.php?app=", then Api.defaultLimit, then
 * "&act=user_reg".
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;
import android.widget.EditText;

import com.cyrano.tvlauncher.utils.PrefUtil;

class RegisterDialogClickListener implements DialogInterface.OnClickListener {
    final UserActivity activity;
    final EditText usernameField;
    final EditText passwordField;
    final String baseUrl;

    RegisterDialogClickListener(UserActivity activity, EditText usernameField, EditText passwordField, String baseUrl) {
        this.activity = activity;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Login type 2 also submits the activity's extra code field
        if (PrefUtil.get(this.activity, "login_type", 0) == 2) {
            this.activity.register(this.usernameField, this.passwordField, this.activity.codeField, this.baseUrl + "/api.php?app=" + Api.defaultLimit + "&act=user_reg");
        } else {
            // Any other login_type, including the default 0 when nothing is stored, passes null
            // for the code field.
            this.activity.register(this.usernameField, this.passwordField, null, this.baseUrl + "/api.php?app=" + Api.defaultLimit + "&act=user_reg");
        }
    }
}
