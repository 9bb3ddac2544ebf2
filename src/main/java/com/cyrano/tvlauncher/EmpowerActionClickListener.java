/*
 * Forwards any click on the view it is attached to straight to the activity's handleActionClick,
 * whichever view was clicked.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class EmpowerActionClickListener implements View.OnClickListener {
    final EmpowerActivity activity;

    EmpowerActionClickListener(EmpowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleActionClick();
    }
}
