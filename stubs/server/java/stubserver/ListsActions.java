package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The stand-in's history action: the play history of the user of the token, latest first, as the
 * app's albums (type 2). A user's history starts from the seed's lists.history.NAME (video ids of
 * players.vod.N); record adds to it.
 */
public final class ListsActions {

	private static final Map<StubServer.User, List<String>> HISTORY = Collections.synchronizedMap(new WeakHashMap<>());

	private ListsActions() {
	}

	static void register(StubServer s) {
		s.register("history", ListsActions::history);
	}

	/** The video ids the user played, latest first. */
	public static List<String> history(StubServer.State state, StubServer.User u) {
		return HISTORY.computeIfAbsent(u, k -> new ArrayList<>(Arrays.asList(
				state.seed.getProperty("lists.history." + u.name, "").split(","))));
	}

	/** A play of video id by the user, put at the top (vod_detail records each play). */
	public static void record(StubServer.State state, StubServer.User u, String id) {
		List<String> ids = history(state, u);
		ids.remove(id);
		ids.add(0, id);
	}

	static String history(StubServer.Call c) {
		String refused = c.refusal();
		if (refused != null) {
			return refused;
		}
		StubServer.User u = c.user();
		List<Object> list = new ArrayList<>();
		for (String id : history(c.state, u)) {
			String row = c.state.seed.getProperty("players.vod." + id);
			if (row != null) {
				String[] v = row.split("\\|");
				list.add(Json.obj("albumId", id, "albumType", v[0], "typeId", 2, "name", v[1],
						"pic", PlayersActions.base(c) + "/img/placeholder.png"));
			}
		}
		return Json.reply(200, "ok", list);
	}
}
