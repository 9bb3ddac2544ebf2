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
    final int signType;
    final String secretKey;
    final String desKey;
    final String aesKey;
    final String iv;
    final String signSecret;

    SettingActRequest(SettingActActvity settingActActvity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, int i, String string, String string2, String string3, String string4, String string5) {
        super(method, url, listener, errorListener);
        this.activity = settingActActvity;
        this.signType = i;
        this.secretKey = string;
        this.desKey = string2;
        this.aesKey = string3;
        this.iv = string4;
        this.signSecret = string5;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization",
                CipherUtil.encrypt(PrefUtil.get(this.activity, "Authorization", ""), Constant.d));
        return headerMap;
    }

    @Override
    protected Map<String, String> getParams() {
        Exception e;
        String rawInfo = "token=" + this.activity.preferences.getString("ckinfo", null) + "&t=" + TimeUtil.currentTime();
        String data = null;
        int i = this.signType;
        if (i == 1) {
            data = CipherUtil.encrypt(rawInfo, this.secretKey);
        } else if (i != 2) {
            if (i == 3) {
                data = SignUtils.encrypt(this.aesKey, rawInfo, this.iv);
            }
            String sign = Md5Encoder.encode(rawInfo + "&" + this.signSecret);
            Map<String, String> params = new HashMap<>();
            params.put("data", data);
            params.put("sign", sign);
            return params;
        } else {
            try {
                data = CipherUtils.encrypt(rawInfo, this.desKey);
            } catch (Exception e2) {
                e = e2;
                e.printStackTrace();
                String sign2 = Md5Encoder.encode(rawInfo + "&" + this.signSecret);
                Map<String, String> params2 = new HashMap<>();
                params2.put("data", data);
                params2.put("sign", sign2);
                return params2;
            }
        }
        String sign22 = Md5Encoder.encode(rawInfo + "&" + this.signSecret);
        Map<String, String> params22 = new HashMap<>();
        params22.put("data", data);
        params22.put("sign", sign22);
        return params22;
    }
}
