/*
 * Volley error callback that hands the VolleyError unchanged to EmpowerActivity.onRequestError, so
 * the activity decides how a failed request is reported.
 */
package com.cyrano.tvlauncher;

import com.android.volley.VolleyError;

class EmpowerErrorListener4
    implements com.android.volley.Response.ErrorListener
{
    final EmpowerActivity activity;

    EmpowerErrorListener4(EmpowerActivity empoweractivity)
    {
        activity = empoweractivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        activity.onRequestError(volleyerror);
    }
}
