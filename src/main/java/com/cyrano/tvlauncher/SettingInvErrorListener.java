/*
 * Volley error listener that holds the activity but takes no action on a failed request, so a
 * failure leaves the screen unchanged.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SettingInvErrorListener implements Response.ErrorListener{
	private final SettingInvActivity activity;
	SettingInvErrorListener(final SettingInvActivity activity){this.activity=activity;}

	@Override
	public void onErrorResponse(VolleyError error) {
		// errors are ignored
	}
}
