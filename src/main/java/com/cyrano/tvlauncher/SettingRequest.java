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

/**
 * The body is a timestamp encrypted by the scheme that mode selects, plus an MD5 sign of the plain
 * timestamp.
 */
class SettingRequest extends StringRequest {

    final SettingActActvity activity;

    final int mode;

    final String key;

    final String aesKey;

    final String plainKey;

    final String keyIv;

    final String signSuffix;

    SettingRequest(SettingActActvity settingActActvity, int i, String str, Response.Listener listener, Response.ErrorListener errorListener, int i2, String str2, String str3, String str4, String str5, String str6) {
        super(i, str, listener, errorListener);
        this.activity = settingActActvity;
        this.mode = i2;
        this.key = str2;
        this.aesKey = str3;
        this.plainKey = str4;
        this.keyIv = str5;
        this.signSuffix = str6;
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
        String str;
        // The timestamp is read once so data and sign cover the same value.
        String str3 = "t=" + TimeUtil.currentTime();
        int i = this.mode;
        if (i == 1) {
            str = CipherUtil.encrypt(str3, this.key);
        } else if (i != 2) {
            // Mode 3 uses plainKey and keyIv. Any mode other than 1 to 3 sends null data.
            str = i == 3 ? SignUtils.encrypt(this.plainKey, str3, this.keyIv) : null;
        } else {
            try {
                str = CipherUtils.encrypt(str3, this.aesKey);
            } catch (Exception e) {
                e.printStackTrace();
                // If mode 2 encryption fails, data is null but the sign is still sent.
                str = null;
            }
        }
        // For t=123 the hashed input is "t=123&" followed by signSuffix.
        String encode = Md5Encoder.encode(str3 + "&" + this.signSuffix);
        HashMap hashMap = new HashMap();
        hashMap.put("data", str);
        hashMap.put("sign", encode);
        return hashMap;
    }
}
