/*
 * Hands each Volley failure unchanged to UserActivity.onRequestError, so error handling for these
 * requests lives in the activity.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserErrorListener2 implements Response.ErrorListener {

    final UserActivity activity;

    UserErrorListener2(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.onRequestError(volleyError);
    }
}
