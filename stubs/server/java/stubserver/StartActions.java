package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/**
 * The stand-in's start action: {@code config}, the app's settings sent to the splash screen.
 */
public final class StartActions {

	/** Constant.b and Constant.c of the app. */
	static final String B = "cyrano-tv-b";
	static final String C = "cyrano-tv-c";

	/** When not null, config refuses with this reason (a test's switch). */
	public static volatile String refusal;

	private StartActions() {
	}

	static void register(StubServer s) {
		s.register("config", StartActions::config);
	}

	/** True when field holds the mode-3 cipher of md5(text) under md5(key), iv C, and sign is Base64 of the app's sign of C. */
	static boolean signed(StubServer.Call c, String field, String key, String text) throws Exception {
		try {
			return Crypto.decrypt3(c.form.get(field), Crypto.md5(key), C).equals(Crypto.md5(text))
					&& new String(Base64.getMimeDecoder().decode(c.form.get("sign")), StandardCharsets.UTF_8)
							.equals(Crypto.md5(C + "&" + Crypto.SIGN_SALT));
		} catch (RuntimeException | java.security.GeneralSecurityException e) {
			return false;
		}
	}

	static String config(StubServer.Call c) throws Exception {
		if (!signed(c, "key", Crypto.AUTH_KEY, B)) {
			return Json.reply(5, "签名错误", null);
		}
		if (refusal != null) {
			return Json.reply(4, refusal, null);
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		java.util.Properties seed = c.state.seed;
		return Json.reply(200, "ok", Json.obj(
				"img", seed.getProperty("start.base") + seed.getProperty("start.img"),
				"time", Integer.parseInt(seed.getProperty("start.time")),
				"config", Json.obj(
						"ue", c.state.mode,
						"Authorization", token,
						"Topic", Integer.parseInt(seed.getProperty("start.Topic")),
						"Settings_page", Integer.parseInt(seed.getProperty("start.Settings_page")),
						"login_type", Integer.parseInt(seed.getProperty("start.login_type")),
						"Interface_Style", Integer.parseInt(seed.getProperty("start.Interface_Style")))));
	}
}
