/*
 * Routes clicks to the activity's handleActionClick, the same target as
 * EmpowerActionClickListener, so either listener gives the same behaviour.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class EmpowerClickListener implements View.OnClickListener {
    final EmpowerActivity activity;

    EmpowerClickListener(EmpowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleActionClick();
    }
}
