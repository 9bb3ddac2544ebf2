/*
 * Handles a choice in a list dialog: the tapped index picks an entry from the activity's ids and
 * names arrays and starts a payment with it, then closes the dialog.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

class EmpowerDialogClickListener implements DialogInterface.OnClickListener {
    final EmpowerActivity activity;
    final String subjectPrefix;
    final long subjectOffset;
    final String subject;
    final String remark;

    EmpowerDialogClickListener(EmpowerActivity activity, String subjectPrefix,
                          long l, String s, String remark) {
        this.activity = activity;
        this.subjectPrefix = subjectPrefix;
        subjectOffset = l;
        subject = s;
        this.remark = remark;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row; ids and names are both read at this index, so they must line up
        // row for row and have at least as many entries as the dialog.
        activity.selectedValue = activity.ids[which];
        // The first argument joins prefix and offset as text, e.g. prefix "A" with offset 12 gives
        // "A12".
        activity.startPayment(subjectPrefix + subjectOffset, subject, activity.selectedValue, remark, activity.names[which]);
        activity.dialog.dismiss();
    }
}
