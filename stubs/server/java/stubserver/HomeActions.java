package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Home actions of the stand-in: device login, the home entries, the recommendations and the token
 * check. Nothing here grants VIP time or activation: the device login's status (activation) is always 0.
 */
public final class HomeActions {

	/** Accounts refused as disabled (a test's switch). */
	public static final Set<String> disabled = ConcurrentHashMap.newKeySet();

	private HomeActions() {
	}

	static void register(StubServer s) {
		disabled.clear();
		s.register("device_login", HomeActions::deviceLogin);
		s.register("home_list", HomeActions::homeList);
		s.rawData.add("recommend");
		s.register("recommend", HomeActions::recommend);
		s.register("check_token", c -> {
			if (c.get("token") == null || "null".equals(c.get("token"))) {
				return Json.reply(8, "请先登录", null);
			}
			if (c.user() == null) {
				return Json.reply(6, "账号信息已过期", null);
			}
			return Json.reply(200, "ok", null);
		});
	}

	/** user = password = markcode: the account the device is bound to, else the device's own, made on its first login. */
	static String deviceLogin(StubServer.Call c) {
		String name = c.get("user");
		if (name == null || name.isEmpty() || !name.equals(c.get("password"))) {
			return Json.reply(7, "账号信息错误", null);
		}
		if (disabled.contains(name)) {
			return Json.reply(4, "账号已被禁用", null);
		}
		StubServer.User u = c.state.user(UserActions.bound.getOrDefault(name, name));
		if (u == null) {
			u = c.state.addUser(name, name);
		}
		return Json.reply(200, "ok", Json.obj("ckinfo", u.ckinfo, "vip", String.valueOf(u.vip),
				"status", 0));
	}

	/** home.entry.N=TYPE|name|mode (1 open, 0 locked by home.pass). */
	static String homeList(StubServer.Call c) throws Exception {
		List<Object> list = new ArrayList<>();
		for (String[] v : TopicActions.rows(c.state.seed, "home.entry.")) {
			list.add(Json.obj("type", v[0], "name", v[1], "mode", Integer.parseInt(v[2])));
		}
		return Json.reply(200, "ok", Json.obj("mode", 1, "pass", Crypto.md5(c.state.seed.getProperty("home.pass")),
				"logo", c.state.seed.getProperty("home.logo"), "notice", c.state.seed.getProperty("home.notice", ""),
				"list", list));
	}

	/** home.recommend.N=title|picture; data is the app's fixed mode-3 check like the config's key. */
	static String recommend(StubServer.Call c) throws Exception {
		if (!StartActions.signed(c, "data", StartActions.C, Crypto.AUTH_KEY)) {
			return Json.reply(5, "签名错误", new ArrayList<>());
		}
		List<Object> list = new ArrayList<>();
		String base = c.state.seed.getProperty("start.base");
		for (String[] v : TopicActions.rows(c.state.seed, "home.recommend.")) {
			list.add(Json.obj("tjinfo", v[0], "tjpicur", base + v[1]));
		}
		return Json.reply(200, "ok", list);
	}
}
