/*
 * Volley string request that sends the stored token and an fid as an encrypted "data" field, an
 * MD5 "sign" field and an encrypted Authorization header. Volley calls getHeaders and getParams
 * when it builds the request, so the token is read from preferences at send time, not at
 * construction.
 */
package com.cyrano.tvlauncher;

import android.content.SharedPreferences;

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

class SettingActSignedRequest extends StringRequest {
	private final SettingActActvity activity;
	private final String fid;
	private final int mode;
	/**
	 * The mode chooses which keys getParams uses: keyA for 1, keyB for 2, and keyC with keyD for
	 * 3.
	 */
	private final String keyA;private final String keyB;private final String keyC;private final String keyD;
	private final String signSalt;

	SettingActSignedRequest(final SettingActActvity activity,int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener,final String fid
			,final int mode
			,final String keyA,final String keyB ,final String keyC,final String keyD,final String signSalt) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.fid = fid;
		this.mode = mode;
		this.keyA = keyA;
		this.keyB = keyB;
		this.keyC = keyC;
		this.keyD = keyD;
		this.signSalt = signSalt;
	}

	@Override
	public Map<String, String> getHeaders(){

		Map<String,String> headers = new HashMap<String,String>();
		// An absent Authorization preference becomes an empty string before it is encrypted with
		// Constant.d.
		headers.put("Authorization", CipherUtil.encrypt(PrefUtil.get(this.activity, "Authorization", ""), Constant.d));
		return headers;
	}
	@Override
	protected Map<String, String> getParams() {

		SharedPreferences preferences=activity.preferences;
		// A missing ckinfo leaves the token null, which the concatenation below writes as the text
		// "null".
		String ckinfo=preferences.getString("ckinfo", null);

		String data=null;
		String sign=null;

		// For example, fid "7" at time T gives "token=" plus the stored ckinfo plus "&fid=7&t=T".
		// Values are not URL-escaped.
		String paramStr="token="+ckinfo+"&fid="+fid+"&t="+TimeUtil.currentTime();
		if(mode ==1){data=CipherUtil.encrypt(paramStr, keyA);}
		else if(mode ==2){
			// If encryption in mode 2 throws, the trace is printed and data stays null, as it does
			// for any unrecognised mode.
			try {data=CipherUtils.encrypt(paramStr, keyB);} catch (Exception e) {e.printStackTrace();}
		}else if(mode ==3){data=SignUtils.encrypt(keyC, paramStr, keyD);}

		// The sign covers the plaintext paramStr and the salt, so it carries the same t as the
		// encrypted data.
		sign=Md5Encoder.encode(paramStr+"&"+signSalt);

		Map<String, String> params = new HashMap<String, String>();
		params.put("data", data);
		params.put("sign", sign);
		return params;
	}
}
