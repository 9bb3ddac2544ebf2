/*
 * Builds a Volley string request whose header and form body come from stored preferences and the
 * activity's user id. The Authorization header is the stored value passed through CipherUtil with
 * a constant key. The body carries the user id and the current time, encoded by one of three
 * schemes chosen by mode, plus an MD5 signature of that plain content joined with signKey.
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

class EmpowerRequest extends StringRequest {
    private final EmpowerActivity activity;
    private final int mode;
    private final String key;
    private final String iv;
    private final String secret;
    private final String salt;
    private final String signKey;

    EmpowerRequest(EmpowerActivity activity, int method, String url, Response.Listener listener,
            Response.ErrorListener errorListener, int mode, String key, String iv, String secret,
            String salt, String signKey) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.mode = mode;
        this.key = key;
        this.iv = iv;
        this.secret = secret;
        this.salt = salt;
        this.signKey = signKey;
    }

    /**
     * 请求头
     */
    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> headers = new HashMap<>();

        // An empty string is used when no Authorization preference is stored.
        String authorizationStr = PrefUtil.get(activity, "Authorization", "");

        // 数据加密处理
        authorizationStr = CipherUtil.encrypt(authorizationStr, Constant.d);

        headers.put("Authorization", authorizationStr);

        return headers;

    }

    @Override
    protected Map<String, String> getParams() {

        String content = "oid=" + activity.userId + "&t=" + TimeUtil.currentTime();

        String data = null;
        // Mode 1 uses key, mode 2 uses iv, and mode 3 uses secret and salt; any other mode leaves
        // data null, and a failure in mode 2 is printed and also leaves it null.
        switch (mode) {
            case 1:
                data = CipherUtil.encrypt(content, key);
                break;
            case 2:
                try {
                    data = CipherUtils.encrypt(content, iv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                data = SignUtils.encrypt(secret, content, salt);
                break;
            default:
                break;
        }

        // The signature covers the plain content, not the encoded data, e.g.
        // "oid=7&t=<time>&<signKey>".
        String rule = Md5Encoder.encode(content + "&" + signKey);

        Map<String, String> map = new HashMap<>();
        map.put("data", data);
        map.put("sign", rule);

        return map;
    }
}
