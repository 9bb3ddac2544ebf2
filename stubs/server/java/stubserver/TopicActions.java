package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The stand-in's topic and TV station actions: topic_type, topic, tv_station (from the seed's
 * topic.* lines).
 */
public final class TopicActions {

	private TopicActions() {
	}

	static void register(StubServer s) {
		s.rawData.add("topic_type");
		s.register("topic_type", TopicActions::types);
		s.register("topic", TopicActions::topic);
		s.register("tv_station", TopicActions::stations);
	}

	/** The seed lines prefix + 1, 2, ... split on |. */
	static List<String[]> rows(Properties seed, String prefix) {
		List<String[]> rows = new ArrayList<>();
		for (int i = 1; seed.getProperty(prefix + i) != null; i++) {
			rows.add(seed.getProperty(prefix + i).split("\\|"));
		}
		return rows;
	}

	static Map<String, Object> type(Properties seed, int id, String[] t) {
		return Json.obj("id", id, "name", t[0], "pic", seed.getProperty("start.base") + t[1], "intro", t[2]);
	}

	static String types(StubServer.Call c) throws Exception {
		if (!StartActions.signed(c, "data", StartActions.C, Crypto.AUTH_KEY)) {
			return Json.reply(5, "签名错误", null);
		}
		List<Object> list = new ArrayList<>();
		List<String[]> rows = rows(c.state.seed, "topic.type.");
		for (int i = 0; i < rows.size(); i++) {
			list.add(type(c.state.seed, i + 1, rows.get(i)));
		}
		return Json.reply(200, "ok", list);
	}

	static String topic(StubServer.Call c) throws Exception {
		String refused = c.refusal();
		if (refused != null) {
			return refused;
		}
		String id = String.valueOf(c.query.get("id"));
		String row = c.state.seed.getProperty("topic.type." + id);
		if (row == null) {
			return Json.reply(5, "无此专题", null);
		}
		return Json.reply(200, "ok", type(c.state.seed, Integer.parseInt(id), row.split("\\|")));
	}

	static String stations(StubServer.Call c) {
		List<Object> list = new ArrayList<>();
		for (String[] s : rows(c.state.seed, "topic.station.")) {
			list.add(Json.obj("channelname", s[0], "channelpic", c.state.seed.getProperty("start.base") + s[1]));
		}
		return Json.reply(200, "ok", list);
	}
}
