/*
 * Forwards any Volley failure to the owning AccountActivity's handler as an empty message with
 * what = 1; the error itself is not passed on.
 */
package com.cyrano.tvlauncher.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RequestErrorListener implements Response.ErrorListener { 
	
	
	final AccountActivity owner;

	RequestErrorListener(AccountActivity accountActivity) {
		super();
		this.owner = accountActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.handler.sendEmptyMessage(1);

	}
}
