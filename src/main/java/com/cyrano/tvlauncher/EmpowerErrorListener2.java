/*
 * Passes any Volley request failure to the activity's onRequestError, so error handling for these
 * requests stays on the activity.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmpowerErrorListener2 implements Response.ErrorListener {
    final EmpowerActivity activity;

    EmpowerErrorListener2(EmpowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onRequestError(error);
    }
}
