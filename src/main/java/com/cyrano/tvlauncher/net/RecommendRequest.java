/*
 * A Gson-parsed request for a Recommend result whose header and form body are built from stored
 * preferences and constants. getHeaders sends the stored Authorization value encrypted with
 * Constant.d, and getParams builds the signed form fields; both read preferences through the
 * owning AccountActivity's activity.
 */
package com.cyrano.tvlauncher.net;

import android.os.Build;
import android.util.Base64;

import com.android.volley.Response;
import com.cyrano.tvlauncher.domain.Recommend;
import com.cyrano.tvlauncher.net2.GsonRequest;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.CipherUtil;
import com.cyrano.tvlauncher.utils.Md5Encoder;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.utils.SignUtils;
import com.cyrano.tvlauncher.utils.TimeUtil;
import com.cyrano.tvlauncher.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

class RecommendRequest extends GsonRequest<Recommend> {
	final AccountActivity owner;

    RecommendRequest(AccountActivity accountActivity, int method, String url, Class clazz,
                     Response.Listener<Recommend> listener,
                     Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.owner = accountActivity;
    }
    
   
	@Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", CipherUtil.encrypt(PrefUtil.get(owner.getActivity(),"Authorization",""),Constant.d));
        
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // If SignUtils.encrypt throws, the stack trace is printed and the request is still sent,
        // just without a "data" field.
        try {
            String data = SignUtils.encrypt(Md5Encoder.encode(Constant.c), Md5Encoder.encode(Constant.d), Constant.c);
            params.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sign", Base64.encodeToString(ToastUtils.sign(Constant.c).getBytes(), Base64.DEFAULT));
        params.put("time", TimeUtil.currentTime());
        // key is the current time encrypted with the current time as its own key, fetched by
        // separate calls from the "time" field.
        params.put("key", CipherUtil.encrypt(TimeUtil.currentTime(), TimeUtil.currentTime()));
        // os carries the device's SDK level as decimal text.
        int api= Build.VERSION.SDK_INT;

        params.put("os", Integer.toString(api));
        // Style falls back to 0 when Interface_Style has not been stored.
        params.put("Style", String.valueOf(PrefUtil.get(owner.getActivity(),"Interface_Style",0)));

        return params;
    }
}
