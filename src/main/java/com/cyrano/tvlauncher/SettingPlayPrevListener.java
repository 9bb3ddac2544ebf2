package com.cyrano.tvlauncher;

import android.view.View;

/**
 * Cycles the previous-value label backward through prevValues.
 */
class SettingPlayPrevListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    SettingPlayPrevListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    @Override
    public void onClick(View v) {
        String current = (String) activity.prevValueView.getText();
        // Text matching no entry keeps index 0, so it steps back to the last value. With duplicate
        // entries the last match counts.
        int matchedIndex = 0;
        for (int i = 0; i < activity.prevValues.length; i++) {
            if (current != null && current.equals(activity.prevValues[i])) {
                matchedIndex = i;
            }
        }
        // Step back one value, wrapping around to the last one
        if (matchedIndex == 0) {
            activity.prevValueView.setText(activity.prevValues[activity.prevValues.length - 1]);
        } else {
            activity.prevValueView.setText(activity.prevValues[matchedIndex - 1]);
        }
    }
}
