/*
 * Volley success callback for SettingActActvity that forwards each response string to the
 * activity's handleResponse without inspecting it.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class SettingResponseListener3 implements Response.Listener<String> {

	SettingResponseListener3(SettingActActvity settingActActvity) {
		this.activity = settingActActvity;
	}

	@Override
	public void onResponse(String response) {
		activity.handleResponse(response);
	}

	final SettingActActvity activity;
}
