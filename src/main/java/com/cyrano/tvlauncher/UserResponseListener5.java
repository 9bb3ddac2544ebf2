/*
 * Volley success callback that calls UserActivity.handleResponse with the response string and null
 * for the two remaining arguments.
 */
package com.cyrano.tvlauncher;

class UserResponseListener5
    implements com.android.volley.Response.Listener<String>
{
    final UserActivity activity;

    UserResponseListener5(UserActivity useractivity)
    {
        activity = useractivity;
    }

    @Override
    public void onResponse(String response)
    {
        activity.handleResponse(response, null, null);
    }
}
