/*
 * Builds a Volley string request for the settings screen whose only payload is the current time.
 * getHeaders adds an Authorization value read from preferences and passed through CipherUtil with
 * Constant.d. getParams encrypts "t=" plus the time with the scheme that mode selects, and adds an
 * MD5 sign over the plain text and signKey. It has the same shape as the home screen request but
 * without the account fields.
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

import java.util.HashMap;
import java.util.Map;

class SettingActRequest2 extends StringRequest {
	final SettingActActvity activity;
	final int mode;
	final String encryptKey;
	final String secondKey;
	final String thirdKey;
	final String fourthKey;
	final String signKey;
	SettingActRequest2(SettingActActvity settingActActvity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, int mode,
			String encryptKey, String secondKey, String thirdKey, String fourthKey,
			String signKey) {
		super(method, url, listener, errorListener);
		this.activity = settingActActvity;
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
		String text = "t=" + TimeUtil.currentTime();
		String data = null;
		// Modes 1, 2 and 3 use CipherUtil, CipherUtils and SignUtils. Any other mode, or an
		// exception from CipherUtils, leaves data null in the map that is sent.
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
		
		String sign = Md5Encoder.encode(text + "&" + signKey);
		Map<String, String> map = new HashMap<String, String>();
		map.put("data", data);
		map.put("sign", sign);
		return map;
	}
	
}
