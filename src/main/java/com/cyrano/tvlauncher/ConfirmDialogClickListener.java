/*
 * Handles a dialog button press by showing the message given at construction as a toast, using the
 * HomeActivity's context and toastIcon, and then dismissing the dialog.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

import com.cyrano.tvlauncher.utils.ToastUtils;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    final String message;

    ConfirmDialogClickListener(HomeActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToastUtils.show(this.activity.context, this.message, this.activity.toastIcon);
        // The dialog is dismissed here, so the caller need not close it itself after this button.
        dialog.dismiss();
    }
}
