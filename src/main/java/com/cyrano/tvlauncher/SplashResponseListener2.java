/*
 * Volley success callback for the splash screen that stores the response as activity.splashUrl and
 * calls startMain only when the text is neither empty nor the literal word null.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class SplashResponseListener2 implements Response.Listener<String> {

	SplashResponseListener2(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.splashUrl = response;
		if (!activity.splashUrl.equals("") && !activity.splashUrl.equals("null") && activity.splashUrl != null) {
			activity.startMain();
		}
	}

	final SplashActivity activity;
}
