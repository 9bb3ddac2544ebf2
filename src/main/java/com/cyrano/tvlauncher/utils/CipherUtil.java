/*
 * Returns Base64 with no line breaks, usable as a header value. Any exception is logged and gives
 * null instead of propagating, so callers must handle null.
 */
package com.cyrano.tvlauncher.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Mode 1 (and the Authorization header): AES/ECB/PKCS5Padding, key = the md5 bytes of key.
 */
public class CipherUtil {

	public static String encrypt(String text, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Md5Encoder.digest(key), "AES"));
			return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
		} catch (Exception e) {
			LogUtil.log("CipherUtil", String.valueOf(e));
			return null;
		}
	}
}
