package stubserver;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The server stand-in's tiny JSON writer (not the real server's): Strings quoted, Numbers/Booleans raw, Map/List nested, null as null. */
public final class Json {

	private Json() {
	}

	/** {"code":code,"msg":msg,"data":data} */
	public static String reply(int code, String msg, Object data) {
		return str(obj("code", code, "msg", msg, "data", data));
	}

	/** An object from key, value pairs (kept in order). */
	public static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		}
		return m;
	}

	public static String str(Object v) {
		StringBuilder sb = new StringBuilder();
		write(sb, v);
		return sb.toString();
	}

	private static void write(StringBuilder sb, Object v) {
		if (v == null) {
			sb.append("null");
		} else if (v instanceof Number || v instanceof Boolean) {
			sb.append(v);
		} else if (v instanceof Map) {
			sb.append('{');
			String sep = "";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				sb.append(sep);
				write(sb, String.valueOf(e.getKey()));
				sb.append(':');
				write(sb, e.getValue());
				sep = ",";
			}
			sb.append('}');
		} else if (v instanceof Collection) {
			sb.append('[');
			String sep = "";
			for (Object o : (Collection<?>) v) {
				sb.append(sep);
				write(sb, o);
				sep = ",";
			}
			sb.append(']');
		} else {
			sb.append('"');
			for (char ch : v.toString().toCharArray()) {
				if (ch == '"' || ch == '\\') {
					sb.append('\\').append(ch);
				} else if (ch < 0x20) {
					sb.append(String.format("\\u%04x", (int) ch));
				} else {
					sb.append(ch);
				}
			}
			sb.append('"');
		}
	}
}
