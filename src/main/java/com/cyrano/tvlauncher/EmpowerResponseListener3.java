/*
 * Volley success callback that passes the raw response string unchanged to
 * EmpowerActivity.handleResponse.
 */
package com.cyrano.tvlauncher;

class EmpowerResponseListener3
    implements com.android.volley.Response.Listener<String>
{
    final EmpowerActivity activity;

    EmpowerResponseListener3(EmpowerActivity empoweractivity)
    {
        activity = empoweractivity;
    }

    @Override
    public void onResponse(String s)
    {
        activity.handleResponse(s);
    }
}
