/*
 * Pairs each response with the name and password fields captured when the listener was built, and
 * passes all three to UserActivity.handleResponse.
 */
package com.cyrano.tvlauncher;

import android.widget.EditText;

import com.android.volley.Response;

class UserResponseListener implements Response.Listener<String> {
    final UserActivity activity;

    final EditText nameField;

    final EditText passField;

    UserResponseListener(UserActivity userActivity, EditText nameField, EditText passField) {
        this.activity = userActivity;
        this.nameField = nameField;
        this.passField = passField;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response, this.nameField, this.passField);
    }
}
