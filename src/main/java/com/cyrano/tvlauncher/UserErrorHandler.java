/*
 * Volley error callback that passes the VolleyError to UserActivity.onRequestError, the same
 * target as UserErrorListener3.
 */
package com.cyrano.tvlauncher;

import com.android.volley.VolleyError;

class UserErrorHandler
    implements com.android.volley.Response.ErrorListener
{
    final UserActivity activity;

    UserErrorHandler(UserActivity useractivity)
    {
        activity = useractivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.onRequestError(error);
    }
}
