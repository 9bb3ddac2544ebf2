/*
 * Receives Volley failures for TvStationActivity requests. It separates timeouts and auth failures
 * from other errors but takes no action for any of them.
 */
package com.cyrano.tvlauncher;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class TvStationErrorListener implements Response.ErrorListener {

    final TvStationActivity activity;

    TvStationErrorListener(TvStationActivity tvStationActivity) {
        this.activity = tvStationActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (!(volleyError instanceof TimeoutError)) {
            if (volleyError instanceof AuthFailureError) {
            }
        }
    }
}
