/*
 * Forwards any failed request's VolleyError straight to UserActivity.onRequestError and keeps no
 * state or logic of its own.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserRequestErrorListener2 implements Response.ErrorListener {

    final UserActivity activity;

    UserRequestErrorListener2(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.onRequestError(volleyError);
    }
}
