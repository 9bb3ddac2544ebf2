/*
 * Volley string request for the home screen whose body is an encrypted time string plus an MD5
 * sign of that string. It works like EmpowerRequest3 but sends only t=<time>, with no token.
 * Volley calls getHeaders and getParams while sending, so the time and the Authorization value are
 * read at send time.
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

class HomeRequest extends StringRequest
{

    final HomeActivity activity;
    
    /**
     * data 参数的加密方式
     */
    final int encryptMode;
    
    final String mode1Key;

    final String mode2Key;

    final String mode3Key;

    final String mode3Extra;

    /**
     * 拼接在签名内容后的盐
     */
    final String signSalt;

    HomeRequest(HomeActivity homeactivity, int method, String url, Response.Listener listener, com.android.volley.Response.ErrorListener errorlistener, int encryptMode, String mode1Key, 
            String mode2Key, String mode3Key, String mode3Extra, String signSalt)
    {
        super(method, url, listener, errorlistener);
        activity = homeactivity;
        this.encryptMode = encryptMode;
        this.mode1Key = mode1Key;
        this.mode2Key = mode2Key;
        this.mode3Key = mode3Key;
        this.mode3Extra = mode3Extra;
        this.signSalt = signSalt;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        HashMap hashmap = new HashMap();
        // The Authorization preference, or an empty string when it is absent, is encrypted with
        // Constant.d.
        hashmap.put("Authorization", CipherUtil.encrypt(PrefUtil.get(activity, "Authorization", ""), Constant.d));
        return hashmap;
    }

    @Override
    protected Map<String, String> getParams()
    {
        String data = null;
        String text = "t=" + TimeUtil.currentTime();
        // encryptMode selects the cipher; a mode other than 1 to 3, or an exception from
        // CipherUtils in mode 2, sends data as null.
        if(encryptMode == 1)
        {
            data = CipherUtil.encrypt(text, mode1Key);
        } else
        if(encryptMode == 2)
        {
            try
            {
                data = CipherUtils.encrypt(text, mode2Key);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        } else
        if(encryptMode == 3)
        {
            data = SignUtils.encrypt(mode3Key, text, mode3Extra);
        }
        // The sign hashes the plaintext plus the salt, e.g. t=42 with salt xyz hashes t=42&xyz.
        String sign = Md5Encoder.encode(text + "&" + signSalt);
        HashMap hashmap = new HashMap();
        hashmap.put("data", data);
        hashmap.put("sign", sign);
        return hashmap;
    }
}
