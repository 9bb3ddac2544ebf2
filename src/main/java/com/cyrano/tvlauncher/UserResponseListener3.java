package com.cyrano.tvlauncher;

import com.android.volley.Response;

/**
 * Forwards each successful Volley string response to UserActivity.handleResponse, with null for
 * its other two arguments.
 */
class UserResponseListener3 implements Response.Listener<String> {
    final UserActivity activity;

    UserResponseListener3(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.handleResponse(response, null, null);
    }
}
