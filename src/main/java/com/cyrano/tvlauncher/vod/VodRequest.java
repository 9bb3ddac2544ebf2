/*
 * Builds the signed POST that the video screens send. It is a SignedRequest whose body carries the
 * stored login token and the current time ahead of the caller's extra parameters. Its listener
 * unwraps the JSON envelope, so callers only ever see the data element.
 */
package com.cyrano.tvlauncher.vod;

import android.content.Context;

import cn.ikumiao.xlm.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrano.tvlauncher.Api;
import com.cyrano.tvlauncher.net2.SignedRequest;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.utils.TimeUtil;
import com.cyrano.tvlauncher.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The players' signed request: posts "token=..&t=.." plus the extra values, encrypted by the
 * stored mode, to the action act. A reply with code 200 hands its data to the callback; another
 * code toasts its msg, a failed request toasts request_failure (or goes to errorListener).
 */
public class VodRequest extends SignedRequest {

	public interface Callback {
		void onData(String act, JsonElement data);
	}

	public VodRequest(final Context context, final String act, String extra, final Callback callback,
			Response.ErrorListener errorListener) {
		// The extra string is appended as it is, so callers must pass it already starting with '&'
		// and with URL-encoded values, as VodTypeActivity.load does. The token falls back to an
		// empty string when nothing is stored under ckinfo.
		super(context, Api.url(context, act), "token=" + PrefUtil.get(context, "ckinfo", "") + "&t=" + TimeUtil.currentTime() + extra,
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JsonObject json = new Gson().fromJson(response, JsonObject.class);
				if (json.get("code").getAsInt() == 200) {
					// act is handed back with the data, so one Callback can tell replies to
					// several actions apart.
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
	}
}
