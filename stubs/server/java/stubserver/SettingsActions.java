package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings actions of the stand-in: the act's info, the daily check-in, redeeming an item by fid
 * (spends points, grants no VIP time), the invitation info, the wallpaper list and the about info.
 */
public final class SettingsActions {

	/** Day of each user's last check-in. */
	public static final Map<String, LocalDate> signedDay = new ConcurrentHashMap<>();

	/** The wallpapers served: name|path. */
	public static final List<String> wallpapers = new ArrayList<>();

	private SettingsActions() {
	}

	static void register(StubServer s) {
		java.util.Properties seed = s.state.seed;
		signedDay.clear();
		synchronized (wallpapers) {
			wallpapers.clear();
			for (String k : new TreeSet<>(seed.stringPropertyNames())) {
				if (k.startsWith("settings.wallpaper.")) {
					wallpapers.add(seed.getProperty(k));
				}
			}
		}
		s.register("act_info", c -> {
			StringBuilder info = new StringBuilder(seed.getProperty("settings.rule"));
			List<String[]> items = TopicActions.rows(seed, "settings.item.");
			for (int i = 0; i < items.size(); i++) {
				info.append('\n').append(i + 1).append(". ").append(items.get(i)[0]).append(" ").append(items.get(i)[1]).append("积分");
			}
			return Json.reply(200, "ok", Json.obj("info", info.toString()));
		});
		s.register("sign_in", c -> {
			String refused = c.refusal();
			if (refused != null) {
				return refused;
			}
			StubServer.User user = c.user();
			if (LocalDate.now().equals(signedDay.put(user.name, LocalDate.now()))) {
				return Json.reply(5, "今天已签到", null);
			}
			int add = Integer.parseInt(seed.getProperty("settings.sign"));
			user.fen += add;
			return Json.reply(200, "获得" + add + "积分", Json.obj("fen", String.valueOf(user.fen)));
		});
		s.register("redeem", c -> {
			String refused = c.refusal();
			if (refused != null) {
				return refused;
			}
			StubServer.User user = c.user();
			String fid = c.get("fid");
			String item = seed.getProperty("settings.item." + fid);
			if (item == null) {
				return Json.reply(5, "兑换项不存在", null);
			}
			int cost = Integer.parseInt(item.split("\\|")[1]);
			if (user.fen < cost) {
				return Json.reply(5, "积分不足", null);
			}
			user.fen -= cost;
			return Json.reply(200, "兑换成功", Json.obj("fid", fid, "fen", String.valueOf(user.fen)));
		});
		s.register("inv_info", c -> {
			String refused = c.refusal();
			if (refused != null) {
				return refused;
			}
			StubServer.User user = c.user();
			int count = Integer.parseInt(seed.getProperty("settings.inv." + user.name, "0"));
			return Json.reply(200, "ok", Json.obj("code", Integer.toHexString(user.name.hashCode()).toUpperCase(),
					"count", count, "fen", count * Integer.parseInt(seed.getProperty("settings.inv.reward"))));
		});
		s.register("wallpaper", c -> {
			List<Object> list = new ArrayList<>();
			synchronized (wallpapers) {
				for (String w : wallpapers) {
					String[] v = w.split("\\|");
					list.add(Json.obj("name", v[0], "url", seed.getProperty("start.base") + v[1]));
				}
			}
			return Json.reply(200, "ok", list);
		});
		s.register("about", c -> Json.reply(200, "ok", Json.obj("info", seed.getProperty("settings.about.info"),
				"version", seed.getProperty("settings.about.version"),
				"versionCode", Integer.parseInt(seed.getProperty("settings.about.versionCode")),
				"notice", seed.getProperty("settings.about.notice"))));
	}
}
