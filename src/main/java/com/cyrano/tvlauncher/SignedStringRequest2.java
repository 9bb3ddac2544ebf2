/*
 * Builds a Volley string request from the home activity that sends an Authorization header and a
 * form body with two fields, data and sign. getParams builds a query-style account string and
 * encrypts it into data with one of three ciphers chosen by signMode. It then appends signSecret
 * and MD5-hashes the result into sign. Keys, IV and secret are fixed at construction, and Volley
 * calls getHeaders and getParams when it sends the request.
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

class SignedStringRequest2 extends StringRequest {
    final HomeActivity activity;
    /**
     * Picks the cipher for data: 1, 2 or 3; any other value leaves data null while sign is still
     * computed.
     */
    final int signMode;
    final String paramKey;
    final String cipherKey;
    final String mode3Key;
    final String mode3Iv;
    final String signSecret;

    SignedStringRequest2(HomeActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                         int signMode, String paramKey, String cipherKey, String mode3Key, String mode3Iv, String signSecret) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.signMode = signMode;
        this.paramKey = paramKey;
        this.cipherKey = cipherKey;
        this.mode3Key = mode3Key;
        this.mode3Iv = mode3Iv;
        this.signSecret = signSecret;

    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<String, String>();
        // The stored Authorization preference falls back to an empty string when absent and is
        // encrypted with Constant.d before it goes into the header.
        String auth = PrefUtil.get(activity, "Authorization", "");
        auth = CipherUtil.encrypt(auth, Constant.d);
        map.put("Authorization", auth);
        return map;
    }

    @Override
    protected Map<String, String> getParams() {
        // All three account fields, user, password and markcode, are URL-encoded from the same
        // accountInfo value.
        String account = "user=" + ToastUtils.encodeValue(activity.accountInfo);
        account += "&password=" + ToastUtils.encodeValue(activity.accountInfo);
        account += "&markcode=" + ToastUtils.encodeValue(activity.accountInfo);
        // The timestamp enters both the encrypted data and the signed text, so sign changes from
        // one request to the next.
        account += "&t=" + TimeUtil.currentTime();


        //加密
        String data = null;
        if (signMode == 1) {
            data = CipherUtil.encrypt(account, paramKey);
        } else if (signMode == 2) {
            // Mode 2's cipher can throw; the failure is only printed, and data is sent as null
            // rather than stopping the request.
            try {
                data = CipherUtils.encrypt(account, cipherKey);
            } catch (Exception e) {
                data = null;
                e.printStackTrace();
            }
        } else if (signMode == 3) {
            data = SignUtils.encrypt(mode3Key, account, mode3Iv);
        }
        //签名
        account += "&" + signSecret;
        // The secret is appended only after encryption, so it shapes the MD5 sign but never
        // appears in data.
        String sign = Md5Encoder.encode(account);

        Map<String, String> map = new HashMap<String, String>();
        map.put("data", data);
        map.put("sign", sign);

        return map;
    }

}
