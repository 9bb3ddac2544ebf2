/*
 * Advances playValue to the next entry in keyOptions, wrapping from the last entry back to the
 * first.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayNextListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    SettingPlayNextListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    @Override
    public void onClick(View v) {
        String current = (String) activity.playValue.getText();
        int matchedIndex = 0;
        for (int i = 0; i < activity.keyOptions.length; i++) {
            if (current != null && current.equals(activity.keyOptions[i])) {
                matchedIndex = i;
            }
        }
        // Step forward one value, wrapping around to the first one
        if (matchedIndex == activity.keyOptions.length - 1) {
            activity.playValue.setText(activity.keyOptions[0]);
        } else {
            activity.playValue.setText(activity.keyOptions[matchedIndex + 1]);
        }
    }
}
