/*
 * Builds the form request that SettingActActvity sends through Volley: an encrypted Authorization
 * header, plus a body with data and sign taken from the stored ckinfo token and the current time.
 * The constructor only stores the keys and the signType switch. Volley calls getHeaders and
 * getParams when the request is sent, so preferences and time are read then, not at creation.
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

class SettingActRequest extends StringRequest {
    final SettingActActvity activity;
    /**
     * Selects how data is produced: 1 uses CipherUtil, 2 uses CipherUtils, 3 uses SignUtils, and
     * any other value leaves data null.
     */
    final int signType;
    final String secretKey;
    final String desKey;
    final String mode3Key;
    final String iv;
    final String signSecret;

    SettingActRequest(SettingActActvity settingActActvity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, int signType, String secretKey, String desKey, String mode3Key, String iv, String signSecret) {
        super(method, url, listener, errorListener);
        this.activity = settingActActvity;
        this.signType = signType;
        this.secretKey = secretKey;
        this.desKey = desKey;
        this.mode3Key = mode3Key;
        this.iv = iv;
        this.signSecret = signSecret;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        // The stored Authorization value, or an empty string if absent, is encrypted with
        // Constant.d on every call.
        headerMap.put("Authorization",
                CipherUtil.encrypt(PrefUtil.get(this.activity, "Authorization", ""), Constant.d));
        return headerMap;
    }

    @Override
    protected Map<String, String> getParams() {
        // A missing ckinfo gives the text "token=null" by string concatenation. The time makes
        // rawInfo depend on when Volley builds the body.
        String rawInfo = "token=" + this.activity.preferences.getString("ckinfo", null) + "&t=" + TimeUtil.currentTime();
        String data = null;
        if (this.signType == 1) {
            data = CipherUtil.encrypt(rawInfo, this.secretKey);
        } else if (this.signType != 2) {
            if (this.signType == 3) {
                data = SignUtils.encrypt(this.mode3Key, rawInfo, this.iv);
            }
            // The sign is an MD5 of the plain rawInfo joined to signSecret with "&", not of data,
            // so it is the same for every mode.
            String sign = Md5Encoder.encode(rawInfo + "&" + this.signSecret);
            Map<String, String> params = new HashMap<>();
            params.put("data", data);
            params.put("sign", sign);
            return params;
        } else {
            try {
                data = CipherUtils.encrypt(rawInfo, this.desKey);
            } catch (Exception e) {
                e.printStackTrace();
                String sign = Md5Encoder.encode(rawInfo + "&" + this.signSecret);
                Map<String, String> params = new HashMap<>();
                params.put("data", data);
                params.put("sign", sign);
                return params;
            }
        }
        // Reached only after mode 1, or after mode 2 encrypts without error.
        String sign = Md5Encoder.encode(rawInfo + "&" + this.signSecret);
        Map<String, String> params = new HashMap<>();
        params.put("data", data);
        params.put("sign", sign);
        return params;
    }
}
