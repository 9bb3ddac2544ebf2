package stubserver;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.function.Predicate;

/**
 * The stand-in's player actions, from the seed's players.* lines: vod_list (a type's filters and
 * videos), vod_search, vod_detail (lines and episodes), live_channels, tv_lists and the channel XML
 * file they name, tvback_channels and tvback_programs. Media urls point at /media/ (not served).
 */
public final class PlayersActions {

	private PlayersActions() {
	}

	static void register(StubServer s) {
		s.register("vod_list", PlayersActions::list);
		s.register("vod_search", PlayersActions::search);
		s.register("vod_detail", PlayersActions::detail);
		s.register("live_channels", PlayersActions::live);
		s.register("tv_lists", c -> {
			List<Object> lists = new ArrayList<>();
			for (String[] l : TopicActions.rows(c.state.seed, "players.tvlist.")) {
				lists.add(Json.obj("listName", l[0], "listSrc", base(c) + l[1]));
			}
			return Json.reply(200, "ok", lists);
		});
		s.register("/tv/channels.xml", c -> {
			try (InputStream in = PlayersActions.class.getResourceAsStream("/stubserver/players_channels.xml")) {
				return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			}
		});
		s.register("tvback_channels", c -> {
			List<Object> list = new ArrayList<>();
			List<String[]> rows = TopicActions.rows(c.state.seed, "players.back.channel.");
			for (int i = 0; i < rows.size(); i++) {
				list.add(Json.obj("id", String.valueOf(i + 1), "channelName", rows.get(i)[0]));
			}
			return Json.reply(200, "ok", list);
		});
		s.register("tvback_programs", PlayersActions::programs);
	}

	static String base(StubServer.Call c) {
		return c.state.seed.getProperty("start.base");
	}

	/** players.vod.N=type|title|initials|tags|state|score|lines|episodes as a list item. */
	static Map<String, Object> video(StubServer.Call c, int id, String[] v) {
		return Json.obj("id", String.valueOf(id), "title", v[1], "pic", base(c) + "/img/placeholder.png",
				"state", v[4], "score", v[5]);
	}

	/** The videos of type (all for ALL) whose tags hold filter (none or the type's first filter: all). */
	static String list(StubServer.Call c) {
		String type = c.get("type");
		String filter = c.get("filter");
		String filters = c.state.seed.getProperty("players.filter." + type);
		if (filters == null) {
			return Json.reply(5, "无此分类", null);
		}
		boolean all = filter == null || filter.isEmpty() || filters.startsWith(filter + ",");
		List<Object> list = videos(c, v -> v[0].equals(type) && (all || Arrays.asList(v[3].split(",")).contains(filter)));
		return Json.reply(200, "ok", Json.obj("filters", Arrays.asList(filters.split(",")), "list", list));
	}

	/** Videos of type (ALL: every type) whose initials start with key or whose title holds it. */
	static String search(StubServer.Call c) {
		String type = c.get("type");
		String key = String.valueOf(c.get("key")).toUpperCase();
		return Json.reply(200, "ok", videos(c, v -> ("ALL".equals(type) || v[0].equals(type)) && (v[2].startsWith(key) || v[1].contains(key))));
	}

	/** The seed's videos that match, as list items. */
	static List<Object> videos(StubServer.Call c, Predicate<String[]> match) {
		List<Object> list = new ArrayList<>();
		List<String[]> rows = TopicActions.rows(c.state.seed, "players.vod.");
		for (int i = 0; i < rows.size(); i++) {
			if (match.test(rows.get(i))) {
				list.add(video(c, i + 1, rows.get(i)));
			}
		}
		return list;
	}

	/** A video with its lines, each with its episodes; the user of the token gets it in the history. */
	static String detail(StubServer.Call c) {
		String row = c.state.seed.getProperty("players.vod." + c.get("id"));
		if (row == null) {
			return Json.reply(5, "无此影片", null);
		}
		if (c.user() != null) {
			ListsActions.record(c.state, c.user(), c.get("id"));
		}
		String[] v = row.split("\\|");
		List<Object> lines = new ArrayList<>();
		for (int l = 1; l <= Integer.parseInt(v[6]); l++) {
			List<Object> episodes = new ArrayList<>();
			for (int e = 1; e <= Integer.parseInt(v[7]); e++) {
				episodes.add(Json.obj("title", "第" + e + "集",
						"url", base(c) + "/media/v" + c.get("id") + "/l" + l + "/e" + e + ".mp4"));
			}
			lines.add(Json.obj("title", "线路" + l, "list", episodes));
		}
		Map<String, Object> data = video(c, Integer.parseInt(c.get("id")), v);
		data.put("type", v[0]);
		data.put("urls", lines);
		return Json.reply(200, "ok", data);
	}

	/** players.live.N=platform|channel|sources (#-joined): platforms in seed order, each with its channels. */
	static String live(StubServer.Call c) {
		List<Object> platforms = new ArrayList<>();
		List<String> names = new ArrayList<>();
		for (String[] ch : TopicActions.rows(c.state.seed, "players.live.")) {
			if (!names.contains(ch[0])) {
				names.add(ch[0]);
				platforms.add(Json.obj("title", ch[0], "list", new ArrayList<Object>()));
			}
			List<Object> channels = (List<Object>) ((Map<String, Object>) platforms.get(names.indexOf(ch[0]))).get("list");
			channels.add(Json.obj("title", ch[1], "url", ch[2]));
		}
		return Json.reply(200, "ok", platforms);
	}

	/** players.back.program.N=channelId|time|name: the programmes of channel id. */
	static String programs(StubServer.Call c) {
		Properties seed = c.state.seed;
		List<Object> list = new ArrayList<>();
		List<String[]> rows = TopicActions.rows(seed, "players.back.program.");
		for (int i = 0; i < rows.size(); i++) {
			String[] p = rows.get(i);
			if (p[0].equals(c.get("id"))) {
				list.add(Json.obj("time", p[1], "programName", p[2], "url", base(c) + "/media/back/" + (i + 1) + ".mp4"));
			}
		}
		return Json.reply(200, "ok", list);
	}
}
