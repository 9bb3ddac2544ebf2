package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server side of the app's three request ciphers (decryption only) and its md5.
 * The keys are the app's constants (utils.Constant), which this stand-in knows too.
 */
public final class Crypto {

	public static final String MODE1_KEY = "cyrano-tv-mode1";
	public static final String MODE2_KEY = "cyrano-tv-mode2";
	public static final String MODE3_KEY = "cyrano-tv-mode3";
	public static final String MODE3_IV = "cyrano-tv-iv3";
	public static final String SIGN_SALT = "cyrano-tv-salt";
	/** Constant.d: the key of the Authorization header (mode 1). */
	public static final String AUTH_KEY = "cyrano-tv-auth";

	private Crypto() {
	}

	public static byte[] md5Bytes(String s) throws Exception {
		return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
	}

	public static String md5(String s) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : md5Bytes(s)) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	/** Mode 1: AES/ECB, key = the 16 md5 bytes of key. */
	public static String decrypt1(String text, String key) throws Exception {
		Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5Bytes(key), "AES"));
		return run(c, text);
	}

	/** Mode 2: DES/ECB, key = the first 8 md5 bytes of key. */
	public static String decrypt2(String text, String key) throws Exception {
		Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(md5Bytes(key), 8), "DES"));
		return run(c, text);
	}

	/** Mode 3: DES/CBC, key and iv = the first 8 md5 bytes of each. */
	public static String decrypt3(String text, String key, String iv) throws Exception {
		Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(md5Bytes(key), 8), "DES"),
				new IvParameterSpec(Arrays.copyOf(md5Bytes(iv), 8)));
		return run(c, text);
	}

	/** Decrypts a request's data with the given mode and the app's keys. */
	public static String decrypt(int mode, String text) throws Exception {
		if (mode == 2) {
			return decrypt2(text, MODE2_KEY);
		}
		if (mode == 3) {
			return decrypt3(text, MODE3_KEY, MODE3_IV);
		}
		return decrypt1(text, MODE1_KEY);
	}

	private static String run(Cipher c, String text) throws Exception {
		return new String(c.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
	}
}
