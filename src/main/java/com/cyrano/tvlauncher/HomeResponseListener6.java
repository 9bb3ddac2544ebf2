/*
 * Passes each successful string response from a home screen request to
 * HomeActivity.handleResponse, which does the parsing.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class HomeResponseListener6 implements Response.Listener<String> {
	final HomeActivity activity;
	HomeResponseListener6(HomeActivity homeActivity) {this.activity = homeActivity;
	}

	@Override
	public void onResponse(String response) {
		activity.handleResponse(response);
	}

}
