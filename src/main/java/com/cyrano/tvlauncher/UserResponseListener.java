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

    UserResponseListener(UserActivity userActivity, EditText editText, EditText editText2) {
        this.activity = userActivity;
        this.firstInput = editText;
        this.secondInput = editText2;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response, this.firstInput, this.secondInput);
    }
}
