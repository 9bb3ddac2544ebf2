/*
 * Builds a Volley string request for SettingActActvity with an Authorization header and a
 * two-field form body, both made when Volley asks for them. The data field encrypts a timestamp
 * line "t=<time>" with a scheme chosen by mode. The sign field is an MD5 hash of that plain line
 * joined with signSuffix.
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

class SettingRequest extends StringRequest {

    final SettingActActvity activity;

    final int mode;

    final String key;

    final String mode2Key;

    final String plainKey;

    final String keyIv;

    final String signSuffix;

    /**
     * Mode 1 uses key, mode 2 uses mode2Key, and mode 3 uses plainKey with keyIv; signSuffix is
     * used in every mode.
     */
    SettingRequest(SettingActActvity settingActActvity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, int mode, String key, String mode2Key, String plainKey, String keyIv, String signSuffix) {
        super(method, url, listener, errorListener);
        this.activity = settingActActvity;
        this.mode = mode;
        this.key = key;
        this.mode2Key = mode2Key;
        this.plainKey = plainKey;
        this.keyIv = keyIv;
        this.signSuffix = signSuffix;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        // The header is the stored value encrypted with Constant.d; an unset preference passes an
        // empty string to encrypt.
        hashMap.put("Authorization", CipherUtil.encrypt(PrefUtil.get(this.activity, "Authorization", ""), Constant.d));
        return hashMap;
    }

    @Override
    protected Map<String, String> getParams() {
        String data;
        // The timestamp is taken once, so the encrypted data and the sign describe the same
        // instant.
        String text = "t=" + TimeUtil.currentTime();
        if (this.mode == 1) {
            data = CipherUtil.encrypt(text, this.key);
        } else if (this.mode != 2) {
            // Any mode other than 1, 2 or 3 leaves data null, while the sign is still computed.
            data = this.mode == 3 ? SignUtils.encrypt(this.plainKey, text, this.keyIv) : null;
        } else {
            try {
                data = CipherUtils.encrypt(text, this.mode2Key);
            } catch (Exception e) {
                e.printStackTrace();
                // If mode 2 encryption throws, its trace is printed and data is set to null
                // instead of the call failing.
                data = null;
            }
        }
        // For example, with text "t=123" and signSuffix "s", the hashed input is "t=123&s".
        String sign = Md5Encoder.encode(text + "&" + this.signSuffix);
        HashMap hashMap = new HashMap();
        hashMap.put("data", data);
        hashMap.put("sign", sign);
        return hashMap;
    }
}
