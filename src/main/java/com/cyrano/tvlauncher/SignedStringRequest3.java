/*
 * Builds a Volley string request for HomeActivity that sends an encrypted Authorization header and
 * a signed form body. getHeaders encrypts the stored Authorization preference with Constant.d on
 * every call. getParams builds a "t=" payload from the current time, encrypts it with one of three
 * ciphers chosen by requestType, and sends it as "data" beside an MD5 "sign".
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

class SignedStringRequest3 extends StringRequest {
    final HomeActivity activity;
    final int requestType;
    final String cipherKey;
    final String secondKey;
    final String mode3Key;
    final String mode3Iv;
    final String signSecret;

    SignedStringRequest3(HomeActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int requestType, String cipherKey, String secondKey, String mode3Key, String mode3Iv, String signSecret) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.requestType = requestType;
        this.cipherKey = cipherKey;
        this.secondKey = secondKey;
        this.mode3Key = mode3Key;
        this.mode3Iv = mode3Iv;
        this.signSecret = signSecret;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley calls this each time it needs the headers, so a newly stored token is used
        // without rebuilding the request.
        HashMap<String, String> headers = new HashMap<>();
        // The stored token is encrypted on each request. It is never cached here.
        headers.put("Authorization", CipherUtil.encrypt(PrefUtil.get(this.activity, "Authorization", ""), Constant.d));
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        String data;
        String encryptedData;
        String sign;

        // The same plaintext payload is both encrypted for "data" and hashed for "sign".
        String tData = "t=" + TimeUtil.currentTime();
        // The request type selects which cipher encodes the timestamp payload
        if (this.requestType == 1) {
            encryptedData = CipherUtil.encrypt(tData, this.cipherKey);
        } else
        if (this.requestType == 2) {
            try {
                data = CipherUtils.encrypt(tData, this.secondKey);
            } catch (Exception e) {
                e.printStackTrace();
                // If the second cipher throws, data becomes null and the request is still sent.
                data = null;
            }
            encryptedData = data;
        } else
        if (this.requestType == 3) {
            data = SignUtils.encrypt(this.mode3Key, tData, this.mode3Iv);
            encryptedData = data;
        } else {
            // A requestType other than 1, 2 or 3 sends no encrypted payload, and "data" maps to
            // null.
            data = null;
            encryptedData = data;
        }
        // The signature covers the plaintext payload plus "&" and signSecret, not the encrypted
        // text, so for a time T it hashes "t=T&" followed by the secret.
        sign = Md5Encoder.encode(tData + "&" + this.signSecret);
        HashMap<String, String> map = new HashMap<>();
        map.put("data", encryptedData);
        map.put("sign", sign);
        return map;
    }
}
