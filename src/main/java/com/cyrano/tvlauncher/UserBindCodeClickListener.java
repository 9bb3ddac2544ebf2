/*
 * Sends the bind request for the logged-in account when the view is clicked, with an empty body;
 * UserResponseListener3 gets the reply and UserSyncErrorListener gets any failure.
 */
package com.cyrano.tvlauncher;

import android.view.View;

/**
 * Asks the server to send a bind code to the logged-in account (act=bind).
 */
class UserBindCodeClickListener implements View.OnClickListener {
    final UserActivity activity;

    UserBindCodeClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.post(Api.url(activity, "bind"), "", new UserResponseListener3(activity), new UserSyncErrorListener(activity));
    }
}
