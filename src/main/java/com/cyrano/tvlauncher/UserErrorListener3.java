/*
 * Volley error callback that passes the VolleyError to UserActivity.onRequestError, the same
 * target as UserErrorHandler.
 */
package com.cyrano.tvlauncher;

import com.android.volley.VolleyError;

class UserErrorListener3
    implements com.android.volley.Response.ErrorListener
{
    final UserActivity activity;

    UserErrorListener3(UserActivity useractivity)
    {
        activity = useractivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.onRequestError(error);
    }
}
