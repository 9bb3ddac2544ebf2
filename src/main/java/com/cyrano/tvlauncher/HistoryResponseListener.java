/*
 * Volley success callback for history requests that passes the response body, together with the
 * position fixed at construction, to the history activity's onHistoryLoaded.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class HistoryResponseListener implements Response.Listener<String>{

	HistoryResponseListener(HistoryActivity activity, int position){
		this.activity = activity;
		// Each instance carries its own position, so each response reaches the activity paired
		// with the index its request was made for.
		this.position = position;
	}
	
	@Override
	public void onResponse(String response) {

        activity.onHistoryLoaded(response, position);
	}
	
	final HistoryActivity activity;
	final int position;
}
