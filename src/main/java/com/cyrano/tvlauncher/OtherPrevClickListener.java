package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.TextView;

class OtherPrevClickListener implements View.OnClickListener {
    final OtherActivity activity;

    OtherPrevClickListener(OtherActivity otherActivity) {
        this.activity = otherActivity;
    }

    @Override
    public void onClick(View v) {
        String playTheme = this.activity.optionText.getText().toString();
        int k2 = 0;
        for (int i = 0; i < this.activity.valueArray.length; i++) {
            if (playTheme != null && playTheme.equals(this.activity.valueArray[i])) {
                k2 = i;
            }
        }
        if (k2 == 0) {
            TextView textView = this.activity.optionText;
            OtherActivity otherActivity = this.activity;
            textView.setText(otherActivity.valueArray[otherActivity.valueArray.length - 1]);
            return;
        }
        TextView textView2 = this.activity.optionText;
        OtherActivity otherActivity2 = this.activity;
        textView2.setText(otherActivity2.valueArray[k2 - 1]);
    }
}
