/*
 * Passes each successful Volley string response unchanged to the settings activity's
 * handleResponse method.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class SettingResponseListener implements Response.Listener<String> {
    private final SettingActActvity activity;

    SettingResponseListener(SettingActActvity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response);
    }
}
