package com.cyrano.tvlauncher;

import android.widget.EditText;

import com.android.volley.Response;

/**
 * Passes a successful response, along with the two input fields given at construction, to
 * UserActivity.handleResponse.
 */
class UserResponseListener implements Response.Listener<String> {
    final UserActivity activity;

    final EditText firstInput;

    final EditText secondInput;

    UserResponseListener(UserActivity userActivity, EditText firstInput, EditText secondInput) {
        this.activity = userActivity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response, this.firstInput, this.secondInput);
    }
}
