/*
 * Whichever dialog button is pressed, dismisses the dialog first and then finishes the user
 * activity, closing the screen.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

class UserExitDialogListener implements DialogInterface.OnClickListener {
    final UserActivity activity;

    UserExitDialogListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
