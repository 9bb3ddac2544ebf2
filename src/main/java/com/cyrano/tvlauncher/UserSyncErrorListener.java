package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Same handling as load failures: the Volley error goes to onRequestError unchanged.
 */
class UserSyncErrorListener implements Response.ErrorListener {
    final UserActivity activity;

    UserSyncErrorListener(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.onRequestError(error);
    }
}
