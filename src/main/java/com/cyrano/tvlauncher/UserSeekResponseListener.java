/*
 * Volley success callback that passes the response string to UserActivity.handleResponse together
 * with the two EditText fields it was built with, whereas UserResponseListener4 passes null for
 * both.
 */
package com.cyrano.tvlauncher;

import android.widget.EditText;

import com.android.volley.Response;

class UserSeekResponseListener implements Response.Listener<String> {
    final UserActivity activity;
    final EditText input;
    final EditText confirmInput;

    UserSeekResponseListener(UserActivity userActivity, EditText input, EditText confirmInput) {
        this.activity = userActivity;
        this.input = input;
        this.confirmInput = confirmInput;
    }

    @Override
    public void onResponse(String response) {
        this.activity.handleResponse(response, this.input, this.confirmInput);
    }
}
