/*
 * Volley Gson request for TopicActivity that parses the response into VodTypeInfo. It adds an
 * Authorization header, made by encrypting the stored Authorization preference with CipherUtil and
 * Constant.d. The form body carries data, sign, time, key and os entries built from Constant
 * values, the current time and the device's SDK level.
 */
package com.cyrano.tvlauncher;

import android.os.Build;
import android.util.Base64;

import com.android.volley.Response;
import com.cyrano.tvlauncher.net2.GsonRequest;
import com.cyrano.tvlauncher.utils.CipherUtil;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.Md5Encoder;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.utils.SignUtils;
import com.cyrano.tvlauncher.utils.TimeUtil;
import com.cyrano.tvlauncher.utils.ToastUtils;
import com.cyrano.tvlauncher.vod.domain.VodTypeInfo;

import java.util.HashMap;
import java.util.Map;

class TopicVodRequest extends GsonRequest<VodTypeInfo> {
    final TopicActivity activity;

	TopicVodRequest(TopicActivity topicActivity, int method, String url,
			Class clazz, Response.Listener<VodTypeInfo> listener,
			Response.ErrorListener errorListener) {
		super(method, url, clazz, listener, errorListener);
		activity = topicActivity;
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
	        // Each TimeUtil.currentTime call is separate, so time and the two values inside key
	        // can differ if the clock moves between calls.
	        Map<String, String> pojo = new HashMap<String, String>();
	        // First Step
			try {
				// As in SignedStringRequest, the arguments are key, text and IV: the MD5 of
				// Constant.c, the MD5 of Constant.d and Constant.c itself. If this throws, data is
				// left out of the map.
				String secrets = SignUtils.encrypt(
						Md5Encoder.encode(Constant.c),
						Md5Encoder.encode(Constant.d), Constant.c);
				pojo.put("data", secrets);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Sec Step
	        pojo.put("sign", Base64.encodeToString(ToastUtils.sign(Constant.c).getBytes(),Base64.DEFAULT));
	        // Third Step
	        pojo.put("time", TimeUtil.currentTime());
			// Forth Step
			pojo.put("key",
					CipherUtil.encrypt(TimeUtil.currentTime(), TimeUtil.currentTime()));
			// The SDK level goes as a decimal string, e.g. "28".
			pojo.put("os", Integer.toString(Build.VERSION.SDK_INT));
			
			return pojo;
	    }
}
