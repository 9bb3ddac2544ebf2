/*
 * Looks up the label's current text in keyOptions by string equality and shows the entry one
 * position earlier.
 */
package com.cyrano.tvlauncher;

import android.view.View;

/**
 * Cycles the previous-value label backward through keyOptions.
 */
class SettingPlayPrevListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    SettingPlayPrevListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    @Override
    public void onClick(View v) {
        String current = (String) activity.playValue.getText();
        // Text not found leaves index 0, which the wrap rule turns into the last entry; with four
        // options an unknown label becomes keyOptions[3]. Duplicate values resolve to the last
        // match.
        int matchedIndex = 0;
        for (int i = 0; i < activity.keyOptions.length; i++) {
            if (current != null && current.equals(activity.keyOptions[i])) {
                matchedIndex = i;
            }
        }
        // Step back one value, wrapping around to the last one
        if (matchedIndex == 0) {
            activity.playValue.setText(activity.keyOptions[activity.keyOptions.length - 1]);
        } else {
            activity.playValue.setText(activity.keyOptions[matchedIndex - 1]);
        }
    }
}
