/*
 * Receives checked-button changes from a RadioGroup for UserActivity but does nothing with them.
 */
package com.cyrano.tvlauncher;

import android.widget.RadioGroup;

class UserRadioListener implements RadioGroup.OnCheckedChangeListener {

    final UserActivity activity;

    UserRadioListener(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}
