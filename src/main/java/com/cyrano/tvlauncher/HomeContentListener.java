/*
 * The activity is bound once at construction, so the same HomeActivity receives every response
 * delivered through this listener.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

/**
 * Passes successful content responses unchanged to HomeActivity.handleResponse.
 */
class HomeContentListener implements Response.Listener<String> {

    final HomeActivity activity;

    HomeContentListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response);
    }
}
