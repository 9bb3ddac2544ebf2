/*
 * Advances the activity's optionText to the next entry of valueArray on each click, wrapping from
 * the last entry back to the first.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class OtherNextClickListener implements View.OnClickListener {
    final OtherActivity activity;

    OtherNextClickListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String value = activity.optionText.getText().toString();
        // Text not found in valueArray leaves index 0, so the click shows the second entry; with
        // [A,B,C], unknown text becomes B.
        int index = 0;
        for (int i = 0; i < activity.valueArray.length; i++) {
            if (value != null && value.equals(activity.valueArray[i])) {
                index = i;
            }
        }
        // With a single-entry array, index 0 equals length - 1, so the text is reset to that same
        // entry.
        if (index == activity.valueArray.length - 1) {
            activity.optionText.setText(activity.valueArray[0]);
        } else {
            activity.optionText.setText(activity.valueArray[index + 1]);
        }
    }
}
