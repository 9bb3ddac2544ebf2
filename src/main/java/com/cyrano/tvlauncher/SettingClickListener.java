/*
 * Delegates every click on its view to the settings activity's openSettings method, whatever the
 * view's id.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingClickListener implements View.OnClickListener {
    private final SettingActActvity activity;

    SettingClickListener(SettingActActvity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View view) {

        activity.openSettings();

    }
}
