/*
 * Computes MD5: digest gives the raw 16 bytes used as key material by the cipher classes, and
 * encode gives the 32-character lowercase hex form.
 */
package com.cyrano.tvlauncher.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Encoder {

	/** The raw md5 bytes of the UTF-8 text. */
	static byte[] digest(String text) {
		try {
			return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lowercase hex md5. */
	public static String encode(String text) {
		StringBuilder sb = new StringBuilder();
		for (byte b : digest(text)) {
			// Each byte becomes two hex digits, high nibble first. Masking with 0xf undoes sign
			// extension, so byte -1 gives "ff".
			sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}
}
