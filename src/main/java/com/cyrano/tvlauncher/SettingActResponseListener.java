package com.cyrano.tvlauncher;

import com.android.volley.Response;

/**
 * Sends each successful Volley string response for SettingActActvity to its handleResponse method,
 * adding no checks or parsing.
 */
class SettingActResponseListener implements Response.Listener<String> {
    final SettingActActvity activity;

    SettingActResponseListener(SettingActActvity settingActActvity) {
        this.activity = settingActActvity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.handleResponse(response);
    }
}
