/*
 * Builds the splash screen's Volley request with an Authorization header supplied by the caller
 * and four form fields. getParams makes key by passing MD5 hashes of Constant.d and Constant.b,
 * together with Constant.c, to SignUtils.encrypt. It makes sign by Base64-encoding what
 * ToastUtils.sign returns for Constant.c, and it adds the current time and a fixed ios value of
 * "new2".
 */
package com.cyrano.tvlauncher;

import android.util.Base64;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.Md5Encoder;
import com.cyrano.tvlauncher.utils.SignUtils;
import com.cyrano.tvlauncher.utils.TimeUtil;
import com.cyrano.tvlauncher.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

class SplashRequest extends StringRequest {
	final SplashActivity activity;
	final String authHeader;
	SplashRequest(SplashActivity splashActivity, int method, 
			String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
			String header) {
		super(method, url, listener, errorListener);
		this.activity = splashActivity;
		this.authHeader = header;
	}

	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Authorization", authHeader);
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		String key = SignUtils.encrypt(
				Md5Encoder.encode(Constant.d), 
				Md5Encoder.encode(Constant.b), 
				Constant.c);
		String sign = ToastUtils.sign(Constant.c);
		// Base64.DEFAULT wraps long output and ends it with a newline, which is sent as part of
		// the field.
		String signData = Base64.encodeToString(sign.getBytes(), Base64.DEFAULT); 
		Map<String, String> map = new HashMap<String, String>();
		map.put("key", key);
		map.put("sign", signData);
		map.put("t", TimeUtil.currentTime());
		map.put("ios", "new2");
		return map;
	}
	
	
}
