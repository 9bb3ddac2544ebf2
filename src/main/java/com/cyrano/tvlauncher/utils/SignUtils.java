/*
 * Encrypts with DES in CBC mode and returns single-line Base64. The parameter order is key, text,
 * iv, unlike the other cipher helpers' text, key. Failures are logged and return null.
 */
package com.cyrano.tvlauncher.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Mode 3: DES/CBC/PKCS5Padding, key and iv = the first 8 md5 bytes of each.
 */
public class SignUtils {

	public static String encrypt(String key, String text, String iv) {
		try {
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(Md5Encoder.digest(key), 8), "DES"),
					new IvParameterSpec(Arrays.copyOf(Md5Encoder.digest(iv), 8)));
			return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
		} catch (Exception e) {
			LogUtil.log("SignUtils", String.valueOf(e));
			return null;
		}
	}
}
