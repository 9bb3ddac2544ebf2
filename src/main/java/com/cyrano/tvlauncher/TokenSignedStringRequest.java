/*
 * Volley string request for SettingActActvity that sends the saved token as an encrypted, signed
 * form. It uses the same cipher choice, MD5 sign and encrypted Authorization header as
 * SignedStringRequest4, but with token and t as the plain fields.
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

class TokenSignedStringRequest extends StringRequest{
	TokenSignedStringRequest(SettingActActvity actActvity, int method,final String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, int encryptType, String keyA, String keyB, String keyC, String keyD, String signSalt) {
		super(method,  url, listener, errorListener);
		this.activity = actActvity;
		this.encryptType = encryptType;
		this.keyA = keyA;
		this.keyB = keyB;
		this.keyC = keyC;
		this.keyD = keyD;
		this.signSalt = signSalt;
	}
	
	 @Override  
	protected Map<String, String> getParams(){  
		// The token is read from the ckinfo preference each time params are built; if it is
		// absent, concatenation turns the null into token=null.
		String ck = activity.preferences.getString("ckinfo", null);
		 String t = TimeUtil.currentTime();
		 String params = "token=" + ck + "&" + "t=" + t;
		 String data = null;
		 // At most one branch matches; a type 2 exception is printed and leaves data null, as does
		 // any other type value.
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
		 // For example, with token X the signed text is token=X&t=<t>&<signSalt>, taken before
		 // encryption.
		 String sign = Md5Encoder.encode(params + "&" + signSalt);
	     Map<String,String> map = new HashMap<String, String>();  
	     map.put("data", data);
	     map.put("sign", sign);
	     return map;  
	 } 
	 
	 @Override  
	 public Map<String, String> getHeaders() {
		 Map<String, String> headers = new HashMap<String, String>();
		 String auth_info = PrefUtil.get(activity, "Authorization", "");
		 // The Authorization value is re-read and encrypted with Constant.d for every header
		 // request, so a changed preference takes effect on the next send.
		 String auth_enc = CipherUtil.encrypt(auth_info, Constant.d);
	     headers.put("Authorization", auth_enc);
		 return headers;
	 }
		final SettingActActvity activity;
		 final int encryptType;
		 /**
		  * keyA serves type 1, keyB type 2, and keyC with keyD type 3; signSalt is used for every
		  * type.
		  */
		 final String keyA,keyB,keyC,keyD,signSalt;
}
