/*
 * Routes a failed Volley request's error to UserActivity.onRequestError, the same method that
 * UserErrorListener calls.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserRequestErrorListener implements Response.ErrorListener {
    private final UserActivity activity;

    UserRequestErrorListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onRequestError(error);
    }
}
