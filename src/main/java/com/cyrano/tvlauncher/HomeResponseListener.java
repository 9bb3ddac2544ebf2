/*
 * Hands each successful Volley string response to the home screen's handleResponse; this listener
 * does no parsing itself.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class HomeResponseListener implements Response.Listener<String> {

    private final HomeActivity activity;

    HomeResponseListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response);
    }
}
