package com.cyrano.tvlauncher;

import com.android.volley.Response;

/**
 * Forwards the raw Volley response string to handleResponse unparsed.
 */
class UserResponseListener4 implements Response.Listener<String> {
    final UserActivity activity;

    UserResponseListener4(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.handleResponse(response, null, null);
    }
}
