/*
 * Dialog button handler that shows the stored message as a toast with the activity's toastIcon,
 * then dismisses the dialog.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

import com.cyrano.tvlauncher.utils.ToastUtils;

class HomeConfirmDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    final String message;

    HomeConfirmDialogListener(HomeActivity homeActivity, String message) {
        this.activity = homeActivity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // toastIcon is read when the button is clicked, not when the listener is built.
        ToastUtils.show(activity.context, this.message, activity.toastIcon);
        dialog.dismiss();
    }
}
