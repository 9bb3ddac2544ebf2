/*
 * Forwards clicks on the bound view to EmpowerActivity.handleActionClick and keeps no state
 * besides the activity.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class EmpowerClickListener2 implements View.OnClickListener {
    final EmpowerActivity activity;

    EmpowerClickListener2(EmpowerActivity empowerActivity) {
        this.activity = empowerActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.handleActionClick();
    }
}
