/*
 * Turns any Volley error into message 1 on the history screen's handler, so failure handling runs
 * through that handler's message path.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HistoryErrorListener implements Response.ErrorListener {
    private final HistoryActivity activity;

    HistoryErrorListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handler.sendEmptyMessage(1);
    }
}
