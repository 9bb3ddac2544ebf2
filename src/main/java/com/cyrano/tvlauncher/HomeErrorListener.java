/*
 * Hands every Volley error for its request to the home activity's handleError and keeps no state
 * beyond the activity reference.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeErrorListener implements Response.ErrorListener {
    final HomeActivity activity;

    HomeErrorListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handleError(error);
    }
}
