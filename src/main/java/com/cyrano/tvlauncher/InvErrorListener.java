package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Receives Volley errors for SettingInvActivity requests and drops them, so a failed request shows
 * nothing to the user.
 */
class InvErrorListener implements Response.ErrorListener {
    final SettingInvActivity activity;

    InvErrorListener(SettingInvActivity settingInvActivity) {
        this.activity = settingInvActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
