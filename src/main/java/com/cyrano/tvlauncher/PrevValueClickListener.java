package com.cyrano.tvlauncher;

import android.view.View;

class PrevValueClickListener implements View.OnClickListener {
    final SettingPlayActivity activity;

    PrevValueClickListener(SettingPlayActivity settingPlayActivity) {
        this.activity = settingPlayActivity;
    }

    @Override
    public void onClick(View view) {
        int i = 0;
        String obj = (String) this.activity.optionValueView.getText();
        // values must be non-empty. If entries repeat, the last match wins; text matching no entry
        // leaves i at 0, so the click shows the last value.
        for (int i2 = 0; i2 < this.activity.optionValues.length; i2++) {
            if (obj != null && obj.equals(this.activity.optionValues[i2])) {
                i = i2;
            }
        }
        // Step back one value, wrapping from the first to the last
        if (i == 0) {
            this.activity.optionValueView.setText(this.activity.optionValues[this.activity.optionValues.length - 1]);
        } else {
            this.activity.optionValueView.setText(this.activity.optionValues[i - 1]);
        }
    }
}
