/*
 * On any Volley request failure, posts an empty message with what set to 1 to the activity's
 * handler; the error details are discarded.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SettingActErrorListener implements Response.ErrorListener {
    final SettingActActvity activity;

    SettingActErrorListener(SettingActActvity settingActActvity) {
        this.activity = settingActActvity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.handler.sendEmptyMessage(1);
    }
}
