/*
 * Advances the option label to the next entry in optionValues, wrapping from the last entry back
 * to the first.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class SettingOptionNextListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    SettingOptionNextListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    @Override
    public void onClick(View v) {
        String current = (String) activity.optionValueView.getText();
        // A label not found keeps index 0, so it jumps to optionValues[1]; with duplicate values
        // the last match wins, since the loop never breaks.
        int matchedIndex = 0;
        for (int i = 0; i < activity.optionValues.length; i++) {
            if (current != null && current.equals(activity.optionValues[i])) {
                matchedIndex = i;
            }
        }
        // Step forward one value, wrapping around to the first one
        if (matchedIndex == activity.optionValues.length - 1) {
            activity.optionValueView.setText(activity.optionValues[0]);
        } else {
            activity.optionValueView.setText(activity.optionValues[matchedIndex + 1]);
        }
    }
}
