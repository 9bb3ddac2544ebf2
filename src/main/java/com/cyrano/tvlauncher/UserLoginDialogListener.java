/*
 * Handles both buttons of the login dialog: the negative button switches to password recovery
 * through showSeek, and every other button logs in with the name and password fields.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * The login dialog's buttons: login with the two fields, or password recovery (the negative button).
 */
class UserLoginDialogListener implements DialogInterface.OnClickListener {
    final UserActivity activity;
    final EditText nameField;
    final EditText passField;

    UserLoginDialogListener(UserActivity activity, EditText nameField, EditText passField) {
        this.activity = activity;
        this.nameField = nameField;
        this.passField = passField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button that is not the negative one goes to login, including a neutral button if the
        // dialog has one.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            activity.showSeek();
        } else {
            activity.login(nameField, passField);
        }
    }
}
