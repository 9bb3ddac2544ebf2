/*
 * Passes each successful Volley string response unchanged to EmpowerActivity.handleResponse, which
 * does all the parsing.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class EmpowerResponseListener2 implements Response.Listener<String> {
    final EmpowerActivity activity;

    EmpowerResponseListener2(EmpowerActivity empowerActivity) {
        this.activity = empowerActivity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.handleResponse(response);
    }
}
