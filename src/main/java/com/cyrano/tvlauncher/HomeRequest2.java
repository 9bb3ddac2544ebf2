/*
 * Builds a Volley string request for the home screen that carries an encrypted account payload and
 * a signature. getHeaders adds an Authorization value read from preferences and passed through
 * CipherUtil with Constant.d. getParams builds query-style text from the account, mark code and
 * time, encrypts it with the scheme that mode selects, and signs the plain text with MD5. Volley
 * reads these overrides when it performs the request.
 */
package com.cyrano.tvlauncher;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrano.tvlauncher.utils.CipherUtil;
import com.cyrano.tvlauncher.utils.CipherUtils;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.Md5Encoder;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.utils.SignUtils;
import com.cyrano.tvlauncher.utils.TimeUtil;
import com.cyrano.tvlauncher.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

class HomeRequest2 extends StringRequest {
	final HomeActivity activity;
	/**
	 * mode selects the cipher: 1 uses encryptKey, 2 uses secondKey, and 3 uses thirdKey with
	 * fourthKey. signKey is used for the sign in every mode.
	 */
	final int mode;
	final String encryptKey;
	final String secondKey;
	final String thirdKey;
	final String fourthKey;
	final String signKey;
	HomeRequest2(HomeActivity homeActivity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, int mode,
			String encryptKey, String secondKey, String thirdKey, String fourthKey,
			String signKey) {
		super(method, url, listener, errorListener);
		this.activity = homeActivity;
		this.mode = mode;
		this.encryptKey = encryptKey;
		this.secondKey = secondKey;
		this.thirdKey = thirdKey;
		this.fourthKey = fourthKey;
		this.signKey = signKey;
	}

	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Authorization", CipherUtil.encrypt(PrefUtil.get(activity, "Authorization", ""), Constant.d));
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		String text = "user=" + activity.accountInfo 
				+ "&password=" + activity.accountInfo 
				+ "&markcode=" + ToastUtils.getMarkCode(activity.context)
				+ "&t=" + TimeUtil.currentTime();
		String data = null;
		// If mode is not 1, 2 or 3, or if CipherUtils throws, data stays null and is still put in
		// the map next to the sign.
		if (mode == 1) {
			data = CipherUtil.encrypt(text, encryptKey);
		} else if (mode == 2) {
			try {
				data = CipherUtils.encrypt(text, secondKey);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (mode == 3) {
			data = SignUtils.encrypt(thirdKey, text, fourthKey);
		}
		
		// The sign is an MD5 hash of the unencrypted text with "&" and signKey appended, not a
		// hash of data.
		String sign = Md5Encoder.encode(text + "&" + signKey);
		Map<String, String> map = new HashMap<String, String>();
		map.put("data", data);
		map.put("sign", sign);
		return map;
	}

	
	
	
}
