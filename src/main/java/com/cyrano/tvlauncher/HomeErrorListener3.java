/*
 * Volley error callback that hands each request failure unchanged to HomeActivity.handleError; it
 * holds nothing but the activity reference.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeErrorListener3 implements Response.ErrorListener {
    final HomeActivity activity;

    HomeErrorListener3(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.handleError(error);
    }
}
