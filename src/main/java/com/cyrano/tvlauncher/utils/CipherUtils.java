/*
 * Unlike CipherUtil and SignUtils, exceptions reach the caller instead of becoming null. The
 * 8-byte DES key is the 16-byte MD5 truncated, and the output is single-line Base64.
 */
package com.cyrano.tvlauncher.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Mode 2: DES/ECB/PKCS5Padding, key = the first 8 md5 bytes of key.
 */
public class CipherUtils {

	public static String encrypt(String text, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(Md5Encoder.digest(key), 8), "DES"));
		return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
	}
}
