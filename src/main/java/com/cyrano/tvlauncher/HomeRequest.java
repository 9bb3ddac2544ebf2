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

    HomeRequest(HomeActivity homeactivity, int i, String s, Response.Listener listener, com.android.volley.Response.ErrorListener errorlistener, int j, String s1, 
            String s2, String s3, String s4, String s5)
    {
        super(i, s, listener, errorlistener);
        activity = homeactivity;
        encryptMode = j;
        mode1Key = s1;
        mode2Key = s2;
        mode3Key = s3;
        mode3Extra = s4;
        signSalt = s5;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        HashMap hashmap = new HashMap();
        hashmap.put("Authorization", CipherUtil.encrypt(PrefUtil.get(activity, "Authorization", ""), Constant.d));
        return hashmap;
    }

    @Override
    protected Map<String, String> getParams()
    {
        String s = null;
        String s1 = (new StringBuilder("t=")).append(TimeUtil.currentTime()).toString();
        if(encryptMode == 1)
        {
            s = CipherUtil.encrypt(s1, mode1Key);
        } else
        if(encryptMode == 2)
        {
            try
            {
                s = CipherUtils.encrypt(s1, mode2Key);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        } else
        if(encryptMode == 3)
        {
            s = SignUtils.encrypt(mode3Key, s1, mode3Extra);
        }
        String s2 = Md5Encoder.encode((new StringBuilder(String.valueOf(s1))).append("&").append(signSalt).toString());
        HashMap hashmap = new HashMap();
        hashmap.put("data", s);
        hashmap.put("sign", s2);
        return hashmap;
    }
}
