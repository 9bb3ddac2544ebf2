/*
 * Sends every Volley error from a home screen request to HomeActivity.handleError, so errors are
 * handled in the activity.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeErrorListener5 implements Response.ErrorListener {
	final HomeActivity activity;
	HomeErrorListener5(HomeActivity homeActivity) {this.activity = homeActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.handleError(error);
	}

}
