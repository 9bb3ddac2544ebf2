package com.cyrano.tvlauncher;

import android.view.View;

class PrevValueClickListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    PrevValueClickListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    @Override
    public void onClick(View view) {
        int index = 0;
        String value = (String) this.activity.optionValueView.getText();
        // values must be non-empty. If entries repeat, the last match wins; text matching no entry
        // leaves index at 0, so the click shows the last value.
        for (int i = 0; i < this.activity.optionValues.length; i++) {
            if (value != null && value.equals(this.activity.optionValues[i])) {
                index = i;
            }
        }
        // Step back one value, wrapping from the first to the last
        if (index == 0) {
            this.activity.optionValueView.setText(this.activity.optionValues[this.activity.optionValues.length - 1]);
        } else {
            this.activity.optionValueView.setText(this.activity.optionValues[index - 1]);
        }
    }
}
