/*
 * Volley error callback that hands each failed request's VolleyError straight to the empower
 * activity's onRequestError, with no handling of its own.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmpowerErrorListener3 implements Response.ErrorListener {

	EmpowerErrorListener3(EmpowerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError(error);
	}
	
	final EmpowerActivity activity;
}
