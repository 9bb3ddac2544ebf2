/*
 * Opens the actions for a long-pressed history item only while the screen is not in editing mode;
 * the press is consumed either way.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

class HistoryLongClickListener implements AdapterView.OnItemLongClickListener {
    private final HistoryActivity activity;

    HistoryLongClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.isEditing) {
            activity.selectedPosition = position;
            activity.showActions();
        }
        return true;
    }
}
