/*
 * Logs Volley timeouts and authentication failures under the "tvdev" tag; any other error type
 * returns without logging anything.
 */
package com.cyrano.tvlauncher.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cyrano.tvlauncher.utils.LogUtil;

class VolleyErrorLogger implements Response.ErrorListener {
   
	final AccountActivity owner;

    
	VolleyErrorLogger(AccountActivity accountActivity) {
	  this.owner = accountActivity;
	 }

	@Override
	public void onErrorResponse(VolleyError error) {
		String volleyErrorSring="";
		  if (error instanceof TimeoutError) {// 请求超时
			  volleyErrorSring="请求超时";
		} else if (error instanceof AuthFailureError) {//身份验证失败
			  // For auth failures the error's toString is appended so the log line carries its
			  // details.
			  volleyErrorSring="AuthFailureError="+error.toString();
		}else{
			return;
		}
		  LogUtil.log("tvdev",volleyErrorSring );
	}
	
	 
 }
