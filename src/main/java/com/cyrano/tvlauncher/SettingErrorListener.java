/*
 * Volley error callback bound to SettingActActvity; its body is empty, so a request failure leaves
 * the settings screen unchanged.
 */
package com.cyrano.tvlauncher;

import com.android.volley.VolleyError;

class SettingErrorListener
    implements com.android.volley.Response.ErrorListener
{
    final SettingActActvity activity;

    SettingErrorListener(SettingActActvity settingactactvity)
    {
        activity = settingactactvity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
    }
}
