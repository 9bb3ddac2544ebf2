/*
 * Builds a Volley string request whose headers and form body are computed from stored preferences
 * each time Volley asks for them. getHeaders sends the stored "Authorization" value after passing
 * it through CipherUtil with a constant key. getParams builds a token-and-time payload and encodes
 * it with one of three schemes chosen by a stored mode. It adds an MD5 sign computed over the
 * plain payload.
 */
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

class SignedStringRequest extends StringRequest {
    final AccountActivity fragment;
    final String key;
    final String cipherKey;
    final String signKey;
    final String signSecret;
    final String signSuffix;

    SignedStringRequest(AccountActivity accountActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String key,
            String cipherKey, String signKey, String signSecret, String signSuffix) {
        super(method, url, listener, errorListener);
        fragment = accountActivity;
        this.key = key;
        this.cipherKey = cipherKey;
        this.signKey = signKey;
        this.signSecret = signSecret;
        this.signSuffix = signSuffix;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        // A missing value falls back to the default passed here, which is still encrypted and
        // sent.
        String authorization = PrefUtil.get(fragment.getActivity(), "Authorization", "");
        String encrypted = CipherUtil.encrypt(authorization, Constant.d);
        map.put("Authorization", encrypted);
        return map;
    }

    @Override
    protected Map<String, String> getParams() {
        // A missing "ckinfo" becomes the literal text "null" in the payload through string
        // concatenation.
        String token = fragment.preferences.getString("ckinfo", null);
        String data = "token=" + token + "&t=" + TimeUtil.currentTime();
        String encoded;
        // Encoding of the payload is chosen by the stored mode
        int mode = PrefUtil.get(fragment.getActivity(), Constant.ue, 1);
        if(mode == 1) {
            encoded = CipherUtil.encrypt(data, key);
        } else if(mode == 2) {
            try {
                encoded = CipherUtils.encrypt(data, cipherKey);
            } catch(Exception exception) {
                encoded = null;
                exception.printStackTrace();
            }
        } else if(mode == 3) {
            encoded = SignUtils.encrypt(signKey, data, signSecret);
        } else {
            encoded = null;
        }
        // The sign covers the unencoded payload with "&" and signSuffix appended, not the encoded
        // data, so it is the same whichever mode is chosen.
        String sign = Md5Encoder.encode(data + "&" + signSuffix);
        Map<String, String> map = new HashMap<>();
        map.put("data", encoded);
        map.put("sign", sign);
        return map;
    }
}
