/*
 * Volley success listener that hands the raw response body unchanged to
 * SettingInvActivity.handleResponse, which does all further processing.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class SettingInvResponseListener implements Response.Listener<String>
{

	final SettingInvActivity activity;
	SettingInvResponseListener(
			SettingInvActivity settingInvActivity) {
		activity = settingInvActivity;
	}

	@Override
	public void onResponse(String response)
    {
		activity.handleResponse(response);
    }
}
