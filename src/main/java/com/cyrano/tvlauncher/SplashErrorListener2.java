/*
 * Volley error callback that forwards the VolleyError to SplashActivity.handleError, which decides
 * what a failed request does.
 */
package com.cyrano.tvlauncher;

import com.android.volley.VolleyError;

class SplashErrorListener2
    implements com.android.volley.Response.ErrorListener
{
    final SplashActivity activity;

    SplashErrorListener2(SplashActivity splashactivity)
    {
        activity = splashactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        activity.handleError(volleyerror);
    }
}
