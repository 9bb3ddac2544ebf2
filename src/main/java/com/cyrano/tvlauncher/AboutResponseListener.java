/*
 * Forwards each successful Volley string response unchanged to the about screen's handleResponse
 * method, which does the actual handling.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class AboutResponseListener implements Response.Listener<String> {
    private final AboutActivity activity;

    AboutResponseListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response);
    }
}
