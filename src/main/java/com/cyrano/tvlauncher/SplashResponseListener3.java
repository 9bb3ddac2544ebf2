/*
 * Passes each successful splash response string to SplashActivity.handleResponse, which does all
 * the handling. The listener itself only keeps the activity and a tag.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class SplashResponseListener3 implements Response.Listener<String> {
	final SplashActivity activity;
	final String tag;
	SplashResponseListener3(SplashActivity splashActivity,
			String tag) {
		this.activity = splashActivity;
		this.tag = tag;
	}

	@Override
	public void onResponse(String response) {
		activity.handleResponse(response);
	}

}
