package com.cyrano.tvlauncher;

import android.view.View;

class OtherNextClickListener implements View.OnClickListener {
    final OtherActivity activity;

    OtherNextClickListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String value = activity.valueText.getText().toString();
        int index = 0;
        for (int i = 0; i < activity.options.length; i++) {
            if (value != null && value.equals(activity.options[i])) {
                index = i;
            }
        }
        if (index == activity.options.length - 1) {
            activity.valueText.setText(activity.options[0]);
        } else {
            activity.valueText.setText(activity.options[index + 1]);
        }
    }
}
