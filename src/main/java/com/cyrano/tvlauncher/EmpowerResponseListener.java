/*
 * Delivers a Volley string response to the activity's handleResponse along with the key fixed at
 * construction, so one handler can tell requests apart.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class EmpowerResponseListener implements Response.Listener<String> {
    final EmpowerActivity activity;
    final String key;

    EmpowerResponseListener(EmpowerActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onResponse(String s) {
        activity.handleResponse(s, key);
    }
}
