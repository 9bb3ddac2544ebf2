/*
 * Steps the OtherActivity option text back one entry in valueArray, wrapping from the first entry
 * to the last.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class OtherPrevClickListener implements View.OnClickListener {
    final OtherActivity activity;

    OtherPrevClickListener(OtherActivity otherActivity) {
        this.activity = otherActivity;
    }

    @Override
    public void onClick(View v) {
        String value = this.activity.optionText.getText().toString();
        // If the text matches no entry, index stays 0 and the text jumps to the last entry. With
        // duplicates, the last match wins.
        int index = 0;
        for (int i = 0; i < this.activity.valueArray.length; i++) {
            if (value != null && value.equals(this.activity.valueArray[i])) {
                index = i;
            }
        }
        if (index == 0) {
            // For example, with three values and the first shown, this shows the third.
            this.activity.optionText.setText(this.activity.valueArray[this.activity.valueArray.length - 1]);
            return;
        }
        this.activity.optionText.setText(this.activity.valueArray[index - 1]);
    }
}
