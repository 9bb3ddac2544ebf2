/*
 * Builds a POST whose form body carries the payload, encrypted with the cipher that a stored mode
 * selects, plus a sign of the plain payload. Its Authorization header is the stored value in
 * encrypted form. Header and body are computed when Volley asks for them, so preference changes
 * made after construction still apply.
 */
package com.cyrano.tvlauncher.net2;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrano.tvlauncher.utils.CipherUtil;
import com.cyrano.tvlauncher.utils.CipherUtils;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.utils.SignUtils;
import com.cyrano.tvlauncher.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A POST to the app's server as its request classes build it: the payload encrypted by the stored
 * mode as "data", its "sign", and the stored Authorization encrypted as the header.
 */
public class SignedRequest extends StringRequest {
	private final Context context;
	private final String payload;

	public SignedRequest(Context context, String url, String payload, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, url, listener, errorListener);
		this.context = context;
		this.payload = payload;
	}

	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		// The stored Authorization is read from preferences on every call, with an empty default
		// when none is stored.
		headers.put("Authorization", CipherUtil.encrypt(PrefUtil.get(context, "Authorization", ""), Constant.d));
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		// The mode defaults to 1 when nothing is stored. Modes 1, 2 and 3 pick CipherUtil,
		// CipherUtils or SignUtils, each with its own keys.
		int mode = PrefUtil.get(context, Constant.ue, 1);
		String data = null;
		if (mode == 1) {
			data = CipherUtil.encrypt(payload, Constant.MODE1_KEY);
		} else if (mode == 2) {
			try {
				data = CipherUtils.encrypt(payload, Constant.MODE2_KEY);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (mode == 3) {
			data = SignUtils.encrypt(Constant.MODE3_KEY, payload, Constant.MODE3_IV);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("data", data);
		// The sign is computed over the plain payload, not over the encrypted data.
		params.put("sign", ToastUtils.sign(payload));
		return params;
	}
}
