/*
 * Copies the focused row index into HistoryActivity.selectedPosition, which
 * HistoryItemClickListener reads. When the selection is lost, the last index stays in place.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final HistoryActivity activity;

    HistoryItemSelectedListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
