/*
 * Volley error callback bound to an AboutActivity; onErrorResponse has an empty body, so a failed
 * request leaves the About screen as it was.
 */
package com.cyrano.tvlauncher;

import com.android.volley.VolleyError;

class AboutErrorListener
    implements com.android.volley.Response.ErrorListener
{

    final AboutActivity activity;

    AboutErrorListener(AboutActivity aboutactivity)
    {
        activity = aboutactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
    }
}
