/*
 * Volley success callback for the home screen that passes each response string unchanged to the
 * activity's handleResponse.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;

class HomeResponseListener4 implements Response.Listener<String>{

	HomeResponseListener4(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {

		activity.handleResponse(response);
	}
	
	final HomeActivity activity;
}
