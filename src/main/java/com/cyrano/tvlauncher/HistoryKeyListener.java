/*
 * Closes the activity's dialog when the Back key goes down; the key-up half of the press is
 * ignored.
 */
package com.cyrano.tvlauncher;

import android.view.KeyEvent;
import android.view.View;

class HistoryKeyListener implements View.OnKeyListener {
    final HistoryActivity activity;

    HistoryKeyListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.dialog.dismiss();
        }
        // Returns false in every case, so the key event is never consumed here and other handlers
        // still receive it.
        return false;
    }
}
