/*
 * Handles a pick in an EmpowerActivity list dialog. The picked position selects entries in the
 * activity's ids and names arrays, starts a payment with them and closes the dialog.
 */
package com.cyrano.tvlauncher;

import android.content.DialogInterface;

class EmpowerDialogClickListener2 implements DialogInterface.OnClickListener {
    final EmpowerActivity activity;
    final String prefix;
    final long number;
    final String title;
    final String description;

    EmpowerDialogClickListener2(EmpowerActivity activity2, String string, long l, String string2, String string3) {
        this.activity = activity2;
        this.prefix = string;
        this.number = l;
        this.title = string2;
        this.description = string3;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the item position, so ids and names must line up with the dialog items. The
        // chosen id is also kept in selectedValue.
        this.activity.selectedValue = this.activity.ids[which];
        // The first argument joins prefix and number as text; for example, "A" and 42 give "A42".
        this.activity.startPayment(this.prefix + this.number, this.title, this.activity.selectedValue, this.description, this.activity.names[which]);
        this.activity.dialog.dismiss();
    }
}
