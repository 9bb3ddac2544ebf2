package com.cyrano.tvlauncher.net;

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

/**
 * Form request whose body is "data" (the token payload encoded by the stored mode) and "sign" (an
 * MD5 over the plain payload).
 */
class SignedStringRequest extends StringRequest {
    final AccountActivity fragment;
    final String key;
    final String cipherKey;
    final String signKey;
    final String signSecret;
    final String signSuffix;

    SignedStringRequest(AccountActivity accountActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String k,
            String ck, String sk, String sp, String ss) {
        super(method, url, listener, errorListener);
        fragment = accountActivity;
        key = k;
        cipherKey = ck;
        signKey = sk;
        signSecret = sp;
        signSuffix = ss;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new header map is built on each call. A missing "Authorization" preference is
        // encrypted as an empty string.
        Map<String, String> map = new HashMap<>();
        String s = PrefUtil.get(fragment.getActivity(), "Authorization", "");
        String s1 = CipherUtil.encrypt(s, Constant.d);
        map.put("Authorization", s1);
        return map;
    }

    @Override
    protected Map<String, String> getParams() {
        String s = fragment.preferences.getString("ckinfo", null);
        // A missing "ckinfo" makes Java concatenation produce "token=null". This string feeds both
        // the encoded data and the sign, so they share the same timestamp.
        String data = "token=" + s + "&t=" + TimeUtil.currentTime();
        String d;
        // Encoding of the payload is chosen by the stored mode
        int i = PrefUtil.get(fragment.getActivity(), Constant.ue, 1);
        if(i == 1) {
            d = CipherUtil.encrypt(data, key);
        } else if(i == 2) {
            try {
                d = CipherUtils.encrypt(data, cipherKey);
            } catch(Exception exception) {
                d = null;
                exception.printStackTrace();
            }
        } else if(i == 3) {
            d = SignUtils.encrypt(signKey, data, signSecret);
        } else {
            d = null;
        }
        // The sign covers the plain payload, not the encoded one: MD5 of "token=abc&t=123&"
        // followed by signSuffix, for token abc at time 123.
        String sign = Md5Encoder.encode(data + "&" + signSuffix);
        Map<String, String> map = new HashMap<>();
        map.put("data", d);
        map.put("sign", sign);
        return map;
    }
}
