/*
 * Logs Volley request failures for an AccountActivity: a timeout gets a fixed message and an auth
 * failure its error text, both under the "devlog" tag.
 */
package com.cyrano.tvlauncher.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cyrano.tvlauncher.utils.LogUtil;

class ErrorLogListener implements Response.ErrorListener {
    final AccountActivity sender;

    ErrorLogListener(AccountActivity sender) {
        this.sender = sender;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        String message = null;
        if (error instanceof TimeoutError) {
            message = "请求超时";
        } else if (error instanceof AuthFailureError) {
            message = "AuthFailureError="+error.toString();
        } else {
            // Any other VolleyError returns here, so it is never logged.
            return;
        }

        LogUtil.log("devlog",
                message );
    }

}
