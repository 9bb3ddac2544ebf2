/*
 * Listens for selection changes in a radio group, but its callback has an empty body, so checking
 * another button starts no action here.
 */
package com.cyrano.tvlauncher;

import android.widget.RadioGroup;

class HomeRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    final HomeActivity activity;

    HomeRadioGroupListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, final int checkedId) {
    }
}
