/*
 * Forwards any Volley error, with its details, to the user screen's onRequestError so request
 * failures are handled in one place.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserErrorListener implements Response.ErrorListener {
    private final UserActivity activity;

    UserErrorListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onRequestError(error);
    }
}
