/*
 * Passes each Volley error for a HomeActivity request on to HomeActivity.handleError.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeErrorListener2 implements Response.ErrorListener {
    final HomeActivity activity;

    HomeErrorListener2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.handleError(error);
    }
}
