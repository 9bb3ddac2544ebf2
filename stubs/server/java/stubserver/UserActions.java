package stubserver;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * User actions of the stand-in: login, register (user_reg, with the invitation code user.invite on
 * login type 2), verification codes (afcrc: "seek" sends one for an account, "bind" binds the
 * device by the code that act=bind sent), password reset (seek_pass), user info and its message.
 * Nothing here grants VIP time.
 */
public final class UserActions {

	/** The codes "sent", by "seek:ACCOUNT" and "bind:ACCOUNT" (tests read them). */
	public static final Map<String, String> codes = new ConcurrentHashMap<>();

	/** Bound devices: markcode to account. */
	public static final Map<String, String> bound = new ConcurrentHashMap<>();

	/** Accounts that have read the message user.message. */
	public static final Set<String> read = ConcurrentHashMap.newKeySet();

	private static final Random RANDOM = new Random();

	private UserActions() {
	}

	static void register(StubServer s) {
		codes.clear();
		bound.clear();
		read.clear();
		s.register("login", c -> {
			StubServer.User u = c.state.user(c.get("user"));
			if (u == null || !u.password.equals(c.get("password"))) {
				return Json.reply(7, "账号或密码错误", null);
			}
			return account(u, "登录成功");
		});
		s.register("user_reg", c -> {
			String name = c.get("user");
			String password = c.get("password");
			if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
				return Json.reply(7, "账号或密码为空", null);
			}
			if (c.state.user(name) != null) {
				return Json.reply(5, "账号已存在", null);
			}
			if (c.get("code") != null && !c.get("code").equals(c.state.seed.getProperty("user.invite"))) {
				return Json.reply(5, "邀请码错误", null);
			}
			c.state.addUser(name, password);
			return Json.reply(200, "注册成功", null);
		});
		s.register("afcrc", c -> {
			String value = c.get("value");
			if ("seek".equals(c.get("type"))) {
				if (c.state.user(value) == null) {
					return Json.reply(7, "账号不存在", null);
				}
				codes.put("seek:" + value, String.valueOf(100000 + RANDOM.nextInt(900000)));
				return Json.reply(200, "验证码已发送", null);
			}
			StubServer.User u = c.user();
			if (u == null) {
				return Json.reply(8, "请先登录", null);
			}
			if (value == null || !value.equals(codes.get("bind:" + u.name))) {
				return Json.reply(5, "绑定码错误", null);
			}
			codes.remove("bind:" + u.name);
			bound.put(c.get("markcode"), u.name);
			return Json.reply(200, "绑定成功", null);
		});
		s.register("bind", c -> {
			StubServer.User u = c.user();
			if (u == null) {
				return Json.reply(8, "请先登录", null);
			}
			codes.put("bind:" + u.name, String.valueOf(100000 + RANDOM.nextInt(900000)));
			return Json.reply(200, "绑定码已发送", null);
		});
		s.register("seek_pass", c -> {
			StubServer.User u = c.state.user(c.get("user"));
			String code = c.get("code");
			if (u == null || code == null || !code.equals(codes.get("seek:" + u.name))) {
				return Json.reply(5, "验证码错误", null);
			}
			if (c.get("password") == null || c.get("password").isEmpty()) {
				return Json.reply(5, "新密码为空", null);
			}
			codes.remove("seek:" + u.name);
			u.password = c.get("password");
			return account(u, "密码已重置");
		});
		s.register("user_info", c -> {
			StubServer.User u = c.user();
			if (u == null) {
				return Json.reply(8, "请先登录", null);
			}
			String message = read.contains(u.name) ? "" : c.state.seed.getProperty("user.message", "");
			return Json.reply(200, "", Json.obj("id", u.name, "vip", String.valueOf(u.vip), "fen", String.valueOf(u.fen), "message", message));
		});
		s.register("message", c -> {
			StubServer.User u = c.user();
			if (u == null) {
				return Json.reply(8, "请先登录", null);
			}
			read.add(u.name);
			return Json.reply(200, "消息已读", null);
		});
	}

	private static String account(StubServer.User u, String msg) {
		return Json.reply(200, msg, Json.obj("ckinfo", u.ckinfo, "vip", String.valueOf(u.vip), "fen", String.valueOf(u.fen)));
	}
}
