/*
 * Passes each successful Volley string response on to SplashActivity.handleResponse.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class SplashResponseListener implements Response.Listener<String> {
    final SplashActivity activity;

    SplashResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.handleResponse(response);
    }
}
