/*
 * Closes the dialog whichever button was pressed, and leaves UserActivity's state unchanged.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

class UserDialogClickListener implements DialogInterface.OnClickListener {

    final UserActivity activity;

    UserDialogClickListener(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
