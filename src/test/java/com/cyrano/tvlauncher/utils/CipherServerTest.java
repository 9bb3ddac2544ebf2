package com.cyrano.tvlauncher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrano.tvlauncher.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.Json;

/** The request ciphers and sign of the app as the server reads them. */
@RunWith(RobolectricTestRunner.class)
public class CipherServerTest extends TestSupport {

	private static final String PAYLOAD = "token=abc&t=1700000000&name=" + ToastUtils.encodeValue("张 三&x");

	@BeforeClass
	public static void registerEcho() {
		server.register("echo", c -> Json.reply(200, "ok", Json.obj("payload", c.payload, "auth", c.auth)));
	}

	@Test
	public void eachModeIsDecryptedBackToThePayload() throws Exception {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Encoder.encode("abc"));
		String sign = Md5Encoder.encode(PAYLOAD + "&" + Constant.SIGN_SALT);
		String[] data = {
				CipherUtil.encrypt(PAYLOAD, Constant.MODE1_KEY),
				CipherUtils.encrypt(PAYLOAD, Constant.MODE2_KEY),
				SignUtils.encrypt(Constant.MODE3_KEY, PAYLOAD, Constant.MODE3_IV)};
		for (int mode = 1; mode <= 3; mode++) {
			TestSupport.server.state.mode = mode;
			assertEquals("mode " + mode,
					"{\"code\":200,\"msg\":\"ok\",\"data\":{\"payload\":{\"token\":\"abc\",\"t\":\"1700000000\","
							+ "\"name\":\"张 三&x\"},\"auth\":\"auth-1\"}}",
					post(data[mode - 1], sign));
		}
	}

	@Test
	public void aWrongSignOrAnotherModeIsRefused() throws Exception {
		TestSupport.server.state.mode = 1;
		String data = CipherUtil.encrypt(PAYLOAD, Constant.MODE1_KEY);
		assertEquals("{\"code\":1,\"msg\":\"bad sign\",\"data\":null}",
				post(data, Md5Encoder.encode(PAYLOAD + "&other")));
		TestSupport.server.state.mode = 2;
		assertTrue(post(data, Md5Encoder.encode(PAYLOAD + "&" + Constant.SIGN_SALT)).startsWith("{\"code\":1,"));
	}

	/** Posts the form as the app's requests do, with the encrypted Authorization header. */
	private static String post(String data, String sign) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:8800/api.php?app=10000&act=echo")
				.openConnection();
		conn.setDoOutput(true);
		conn.setRequestProperty("Authorization", CipherUtil.encrypt("auth-1", Constant.d));
		try (OutputStream out = conn.getOutputStream()) {
			out.write(("data=" + URLEncoder.encode(data, "UTF-8") + "&sign=" + sign).getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			for (int b; (b = in.read()) >= 0;) {
				bytes.write(b);
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
