/*
 * Handles a pick in a choice dialog by starting a payment for the chosen option and then closing
 * the dialog.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

class EmpowerChoiceDialogListener implements DialogInterface.OnClickListener {
    final EmpowerActivity activity;
    final String prefix;
    final long id;
    final String typeName;
    final String extra;

    EmpowerChoiceDialogListener(EmpowerActivity empowerActivity, String prefix, long id, String typeName, String extra) {
        this.activity = empowerActivity;
        this.prefix = prefix;
        this.id = id;
        this.typeName = typeName;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes both ids and names, so the two arrays must line up entry for entry; the
        // chosen id is also kept in selectedValue before payment starts.
        this.activity.selectedValue = this.activity.ids[which];
        this.activity.startPayment(this.prefix + this.id, this.typeName, this.activity.selectedValue, this.extra, this.activity.names[which]);
        this.activity.dialog.dismiss();
    }
}
