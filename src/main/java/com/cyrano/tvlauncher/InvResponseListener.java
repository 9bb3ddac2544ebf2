package com.cyrano.tvlauncher;

import com.android.volley.Response;

/**
 * Hands each successful Volley string response for SettingInvActivity straight to its
 * handleResponse method, with no checks of its own.
 */
class InvResponseListener implements Response.Listener<String> {
    final SettingInvActivity activity;

    InvResponseListener(SettingInvActivity settingInvActivity) {
        this.activity = settingInvActivity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.handleResponse(response);
    }
}
