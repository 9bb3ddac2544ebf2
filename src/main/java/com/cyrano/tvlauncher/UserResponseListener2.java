/*
 * Passes a successful string response to the user activity's handleResponse, with null for both of
 * its extra arguments.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class UserResponseListener2 implements Response.Listener<String> {
    final UserActivity activity;

    UserResponseListener2(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response, null, null);
    }
}
