/*
 * Volley error callback that hands each failure unchanged to UserActivity.onRequestError, the same
 * target UserSyncErrorListener uses.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserLoadErrorListener implements Response.ErrorListener {
    final UserActivity activity;

    UserLoadErrorListener(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.onRequestError(error);
    }
}
