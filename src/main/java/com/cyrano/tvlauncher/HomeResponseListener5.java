/*
 * Volley success callback that hands the response string straight to HomeActivity.handleResponse.
 */
package com.cyrano.tvlauncher;

class HomeResponseListener5
    implements com.android.volley.Response.Listener<String>
{
    final HomeActivity activity;

    HomeResponseListener5(HomeActivity homeactivity)
    {
        activity = homeactivity;
    }

    @Override
    public void onResponse(String response)
    {
        activity.handleResponse(response);
    }
}
