package com.cyrano.tvlauncher;

import android.view.View;

class SettingPlayNextListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    SettingPlayNextListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    @Override
    public void onClick(View v) {
        String current = (String) activity.nextValueView.getText();
        // Text matching no entry keeps index 0, so the label moves to the second value. With a
        // single value, index 0 is also the last, so it stays.
        int matchedIndex = 0;
        for (int i = 0; i < activity.nextValues.length; i++) {
            if (current != null && current.equals(activity.nextValues[i])) {
                matchedIndex = i;
            }
        }
        // Step forward one value, wrapping around to the first one
        if (matchedIndex == activity.nextValues.length - 1) {
            activity.nextValueView.setText(activity.nextValues[0]);
        } else {
            activity.nextValueView.setText(activity.nextValues[matchedIndex + 1]);
        }
    }
}
