package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A stand-in for the app's server (not the real one): a small in-memory server on 127.0.0.1,
 * JDK only. It decrypts the requests' {@code data} with the configured mode, checks {@code sign},
 * dispatches {@code /api.php?app=...&act=NAME} to the registered actions and serves the
 * placeholder images under {@code /img/}. Each screen area registers its actions in its own
 * {@code <Area>Actions} class. Licence and billing stand-ins never grant anything.
 */
public class StubServer {

	public interface Action {
		String handle(Call c) throws Exception;
	}

	/** A user of the stand-in. */
	public static class User {
		public final String name;
		public String password;
		/** VIP expiry in seconds since the epoch, 0 = none. */
		public long vip;
		public int fen;
		/** The login token. */
		public String ckinfo;

		User(String name, String password) {
			this.name = name;
			this.password = password;
			this.ckinfo = UUID.randomUUID().toString().replace("-", "");
		}
	}

	/** The server's state; areas keep further state in their own Actions classes. */
	public static class State {
		/** Encryption mode of the requests' data (1, 2 or 3). */
		public volatile int mode = 1;
		public final Map<String, User> users = new ConcurrentHashMap<>();
		/** seed.properties as loaded. */
		public final Properties seed = new Properties();

		public User user(String name) {
			return name == null ? null : users.get(name);
		}

		public User addUser(String name, String password) {
			User u = new User(name, password);
			users.put(name, u);
			return u;
		}

		public User byToken(String token) {
			if (token == null || token.isEmpty()) {
				return null;
			}
			for (User u : users.values()) {
				if (token.equals(u.ckinfo)) {
					return u;
				}
			}
			return null;
		}
	}

	/** One request. */
	public static class Call {
		public final State state;
		public final String path;
		/** URL query parameters. */
		public final Map<String, String> query;
		/** POST form parameters. */
		public final Map<String, String> form;
		/** The decrypted and parsed data, null if the request had none. */
		public Map<String, String> payload;

		Call(State state, String path, Map<String, String> query, Map<String, String> form) {
			this.state = state;
			this.path = path;
			this.query = query;
			this.form = form;
		}

		/** A payload value, else a form value. */
		public String get(String key) {
			String v = payload == null ? null : payload.get(key);
			return v != null ? v : form.get(key);
		}

		/** The user of the payload's token, or null. */
		public User user() {
			return state.byToken(get("token"));
		}

		/** The reply refusing the token: 8 with none, 7 with an unknown one; null for a user's token. */
		public String refusal() {
			String token = get("token");
			if (user() != null) {
				return null;
			}
			return token == null || token.isEmpty() || "null".equals(token) ? Json.reply(8, "请先登录", null)
					: Json.reply(7, "账号信息错误", null);
		}
	}

	public final State state = new State();
	private final Map<String, Action> actions = new ConcurrentHashMap<>();
	/** Actions whose form field data is not the payload cipher (they check it themselves). */
	public final java.util.Set<String> rawData = ConcurrentHashMap.newKeySet();
	private HttpServer http;

	public StubServer() {
		loadSeed();
		// ---- area actions: one line per area ----
		EmpowerActions.register(this);
		HomeActions.register(this);
		ListsActions.register(this);
		PlayersActions.register(this);
		SettingsActions.register(this);
		StartActions.register(this);
		TopicActions.register(this);
		UserActions.register(this);
		// ---- end of area actions ----
	}

	public void register(String act, Action a) {
		actions.put(act, a);
	}

	public static StubServer start(int port) throws Exception {
		StubServer s = new StubServer();
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.http.createContext("/", s::serve);
		s.http.start();
		return s;
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8800;
		start(port);
		System.out.println("stub server (stand-in) on http://127.0.0.1:" + port);
	}

	private void loadSeed() {
		try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.properties")) {
			if (in == null) {
				return;
			}
			state.seed.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		state.mode = Integer.parseInt(state.seed.getProperty("core.mode", "1"));
		for (String k : state.seed.stringPropertyNames()) {
			if (k.startsWith("core.user.")) {
				// core.user.NAME=password,vipExpirySeconds,fen
				String[] v = state.seed.getProperty(k).split(",");
				User u = state.addUser(k.substring(10), v[0]);
				u.vip = Long.parseLong(v[1]);
				u.fen = Integer.parseInt(v[2]);
			}
		}
	}

	private void serve(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body;
			String type = "application/json; charset=utf-8";
			int status = 200;
			if (path.startsWith("/img/")) {
				body = read(StubServer.class.getResourceAsStream("/stubserver" + path));
				type = "image/png";
				if (body == null) {
					status = 404;
					body = new byte[0];
				}
			} else {
				Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
				byte[] in = read(ex.getRequestBody());
				Call c = new Call(state, path, query,
						parse(in == null ? "" : new String(in, StandardCharsets.UTF_8)));
				String text = handle(c);
				if (text.startsWith("<")) {
					type = "text/xml; charset=utf-8";
				}
				body = text.getBytes(StandardCharsets.UTF_8);
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
				// the exchange is closed below
			}
		} finally {
			ex.close();
		}
	}

	private String handle(Call c) throws Exception {
		String data = c.form.get("data");
		if (data != null && !rawData.contains(c.query.get("act"))) {
			String text;
			try {
				text = Crypto.decrypt(state.mode, data);
			} catch (Exception e) {
				return Json.reply(1, "bad data", null);
			}
			if (!Crypto.md5(text + "&" + Crypto.SIGN_SALT).equals(c.form.get("sign"))) {
				return Json.reply(1, "bad sign", null);
			}
			c.payload = parse(text);
		}
		Action a = "/api.php".equals(c.path) ? actions.get(String.valueOf(c.query.get("act")))
				: actions.get(c.path);
		if (a == null) {
			return Json.reply(5, "unknown act", null);
		}
		return a.handle(c);
	}

	/** Splits a query string on & and the first =, URL-decoding the values. */
	public static Map<String, String> parse(String s) throws Exception {
		Map<String, String> m = new LinkedHashMap<>();
		if (s == null || s.isEmpty()) {
			return m;
		}
		for (String part : s.split("&")) {
			int i = part.indexOf('=');
			String k = i < 0 ? part : part.substring(0, i);
			String v = i < 0 ? "" : part.substring(i + 1);
			m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
		}
		return m;
	}

	private static byte[] read(InputStream in) throws Exception {
		if (in == null) {
			return null;
		}
		try (InputStream is = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = is.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
	}
}
