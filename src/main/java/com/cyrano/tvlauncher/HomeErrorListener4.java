/*
 * Volley error callback that forwards the VolleyError to HomeActivity.handleError.
 */
package com.cyrano.tvlauncher;

import com.android.volley.VolleyError;

class HomeErrorListener4
    implements com.android.volley.Response.ErrorListener
{
    final HomeActivity activity;

    HomeErrorListener4(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        activity.handleError(volleyerror);
    }
}
