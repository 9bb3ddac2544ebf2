package com.cyrano.tvlauncher.vod;

import android.content.Context;

import cn.ikumiao.xlm.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cyrano.tvlauncher.Api;
import com.cyrano.tvlauncher.utils.CipherUtil;
import com.cyrano.tvlauncher.utils.CipherUtils;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.Md5Encoder;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.utils.SignUtils;
import com.cyrano.tvlauncher.utils.TimeUtil;
import com.cyrano.tvlauncher.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The players' signed request: posts "token=..&t=.." plus the extra values, encrypted by the
 * stored mode, to the action act. A reply with code 200 hands its data to the callback; another
 * code toasts its msg, a failed request toasts request_failure (or goes to errorListener).
 */
public class VodRequest extends StringRequest {
	private final Context context;
	private final String extra;

	public interface Callback {
		void onData(String act, JsonElement data);
	}

	public VodRequest(final Context context, final String act, String extra, final Callback callback,
			Response.ErrorListener errorListener) {
		super(Method.POST, Api.url(context, act), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JsonObject json = new Gson().fromJson(response, JsonObject.class);
				if (json.get("code").getAsInt() == 200) {
					callback.onData(act, json.get("data"));
				} else {
					ToastUtils.show(context, json.get("msg").getAsString(), R.drawable.toast_err);
				}
			}
		}, errorListener != null ? errorListener : new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtils.show(context, R.string.request_failure, R.drawable.toast_err);
			}
		});
		this.context = context;
		this.extra = extra;
	}

	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Authorization", CipherUtil.encrypt(PrefUtil.get(context, "Authorization", ""), Constant.d));
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		String params = "token=" + PrefUtil.get(context, "ckinfo", "") + "&t=" + TimeUtil.currentTime() + extra;
		String data = null;
		int mode = PrefUtil.get(context, Constant.ue, 1);
		try {
			if (mode == 1) {
				data = CipherUtil.encrypt(params, Constant.MODE1_KEY);
			} else if (mode == 2) {
				data = CipherUtils.encrypt(params, Constant.MODE2_KEY);
			} else {
				data = SignUtils.encrypt(Constant.MODE3_KEY, params, Constant.MODE3_IV);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("data", data);
		map.put("sign", Md5Encoder.encode(params + "&" + Constant.SIGN_SALT));
		return map;
	}
}
