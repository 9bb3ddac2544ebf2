/*
 * Volley error listener that hands every failed request's VolleyError straight to the activity's
 * onRequestError, so all error handling for these requests lives in the activity.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmpowerErrorListener5 implements Response.ErrorListener{

	private final EmpowerActivity activity;
	EmpowerErrorListener5(final EmpowerActivity activity){this.activity=activity;}

	@Override
	public void onErrorResponse(VolleyError error) {
		EmpowerErrorListener5.this.activity.onRequestError(error);
	}
}
