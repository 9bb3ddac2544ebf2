package com.cyrano.tvlauncher.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

	/** The app's one preferences file. */
	public static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	/** Reads key with the type of def (Integer, String, Boolean or Long). */
	@SuppressWarnings("unchecked")
	public static <T> T get(Context context, String key, T def) {
		SharedPreferences sp = prefs(context);
		Object v;
		if (def instanceof Integer) {
			v = sp.getInt(key, (Integer) def);
		} else if (def instanceof Boolean) {
			v = sp.getBoolean(key, (Boolean) def);
		} else if (def instanceof Long) {
			v = sp.getLong(key, (Long) def);
		} else {
			v = sp.getString(key, (String) def);
		}
		return (T) v;
	}
}
