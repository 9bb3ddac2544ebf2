/*
 * Volley string request for HomeActivity that sends an encrypted, signed form body. Volley calls
 * getHeaders and getParams when it sends the request. getHeaders adds an Authorization header
 * built by encrypting the stored Authorization preference with CipherUtil. getParams builds a
 * query-style string from account fields and a timestamp, then encrypts it with the cipher chosen
 * by requestType. It signs the plaintext with an MD5 of the string joined to signSecret.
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

class SignedStringRequest extends StringRequest {

	final String aesKey, signSecret;
	final String desKey, desIv;
	final String mode2Key;
	final HomeActivity activity;

	/**
	 * Picks the cipher: 1 uses aesKey with CipherUtil, 2 uses mode2Key with CipherUtils, 3 uses
	 * desKey and desIv with SignUtils.
	 */
	final int requestType;

	SignedStringRequest(HomeActivity homeActivity, int method,
			String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
			int requestType, String aesKey, String mode2Key, String desKey,
			String desIv, String signSecret) {
		super(method, url, listener, errorListener);
		activity = homeActivity;
		this.requestType = requestType;
		this.aesKey = aesKey;
		this.mode2Key = mode2Key;
		this.desKey = desKey;
		this.desIv = desIv;
		this.signSecret = signSecret;
	}

	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("Authorization", CipherUtil.encrypt(
				PrefUtil.get(activity, "Authorization", ""), Constant.d));
		return map;
	}

	@Override
	protected Map<String, String> getParams() {
		// STEP 1 : Construct request params
		String params = "user=" + ToastUtils.encodeValue(activity.accountInfo)
				+ "&password=" + ToastUtils.encodeValue(activity.accountInfo)
				+ "&markcode=" + ToastUtils.encodeValue(activity.accountInfo)
				+ "&t=" + TimeUtil.currentTime();
		// STEP 2 : Encrypt params

		String encoded = null;
		// With any other requestType, or if mode 2 throws, encoded stays null and the data entry
		// is null.
		if (requestType == 1) {
			encoded = CipherUtil.encrypt(params, aesKey);
		} else if (requestType == 2) {
			try {
				encoded = CipherUtils.encrypt(params, mode2Key);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestType == 3) {
			encoded = SignUtils.encrypt(desKey, params, desIv);
		}
		// STEP 3 : Concat sign
		String sign = Md5Encoder.encode(params + "&" + signSecret);

		// data and sign come from the same params string, so both always carry the same timestamp
		// t.
		Map<String, String> pojo = new HashMap<String, String>();
		pojo.put("data", encoded);
		pojo.put("sign", sign);

		return pojo;
	}
}
