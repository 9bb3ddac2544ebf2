/*
 * Volley success listener passing the raw response body unchanged to
 * SettingActActvity.handleResponse, which does all further processing.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class SettingResponseListener2 implements Response.Listener<String>
{

	final SettingActActvity activity;
	SettingResponseListener2(
			SettingActActvity setActActvity) {
		activity = setActActvity;
	}

	@Override
	public void onResponse(String response)
    {
		activity.handleResponse(response);
    }
}
