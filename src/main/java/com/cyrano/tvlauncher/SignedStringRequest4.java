/*
 * Volley string request for the empower screen that sends an account and kami pair as an
 * encrypted, signed form. getParams builds a plain query with a fresh timestamp and encrypts it
 * with one of three ciphers chosen by encryptType and its keys. It signs the plain query, joined
 * with signSalt, by MD5. getHeaders sends the stored Authorization preference encrypted with
 * Constant.d.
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

class SignedStringRequest4 extends StringRequest{
	SignedStringRequest4(EmpowerActivity activity, int method,final String url,
			Response.Listener<String> listener,	Response.ErrorListener errorListener, String aC, String aP, int encryptType, String keyA, String keyB, String keyC, String keyD, String signSalt) {
		super(method,  url, listener, errorListener);
		this.account = aC;
		this.kami = aP;
		this.activity = activity;
		this.encryptType = encryptType;
		this.keyA = keyA;
		this.keyB = keyB;
		this.keyC = keyC;
		this.keyD = keyD;
		this.signSalt = signSalt; 
	}
	
	 @Override  
	protected Map<String, String> getParams(){  
		 // Volley calls getParams while building the body, so t is taken at send time rather than
		 // at construction.
		 String t = TimeUtil.currentTime();
		 String params = "account=" + account + "&" + "kami=" + kami + "&" + "t=" + t;
		 // data stays null when encryptType is not 1, 2 or 3, or when type 2 throws, and that null
		 // is still put in the map.
		 String data = null;
		 if(encryptType == 1){
			 data = CipherUtil.encrypt(params, keyA);
		 }
		 if(encryptType == 2){
			 try {
				data = CipherUtils.encrypt(params, keyB);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		 }
		 if(encryptType == 3){
			 data = SignUtils.encrypt(keyC, params, keyD);
		 }
		 // The sign covers the unencrypted query plus the salt, for example
		 // account=A&kami=K&t=<t>&<signSalt>.
		 String sign = Md5Encoder.encode(params + "&" + signSalt);
	     Map<String,String> map = new HashMap<String, String>();  
	     map.put("data", data);
	     map.put("sign", sign);
	     return map;  
	 } 
	 //头信息
	 @Override
	 public Map<String, String> getHeaders() {
		 Map<String, String> headers = new HashMap<String, String>();
		 // A missing preference falls back to the default empty string, which is still encrypted
		 // and sent.
		 String auth_info = PrefUtil.get(activity, "Authorization", "");
		 String auth_dec = CipherUtil.encrypt(auth_info, Constant.d);
	     headers.put("Authorization", auth_dec);
		 return headers;
	 }
	 
		final EmpowerActivity activity;
		final int encryptType;
		/**
		 * keyA serves type 1, keyB type 2, and keyC with keyD type 3; signSalt is used for every
		 * type.
		 */
		final String keyA,keyB,keyC,keyD,signSalt;
		final String account, kami;
}
