/*
 * Reads typed values from the app's private "config" preferences file.
 */
package com.cyrano.tvlauncher.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

	/** The app's one preferences file. */
	public static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	/** Reads key with the type of def (Integer or String). */
	@SuppressWarnings("unchecked")
	public static <T> T get(Context context, String key, T def) {
		SharedPreferences sp = prefs(context);
		// An Integer def selects getInt. Any other def, null included, selects getString, so def
		// must be an Integer or a String or the cast fails.
		Object v = def instanceof Integer ? sp.getInt(key, (Integer) def) : sp.getString(key, (String) def);
		return (T) v;
	}
}
