/*
 * currentTime gives Unix seconds as text, and format renders seconds in the device's default time
 * zone. Locale.CHINA only affects localized names such as months.
 */
package com.cyrano.tvlauncher.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

	/** The current time in seconds, as text. */
	public static String currentTime() {
		return String.valueOf(System.currentTimeMillis() / 1000L);
	}

	/** The date of a time in seconds; an empty or null pattern means yyyy-MM-dd. */
	public static String format(long seconds, String pattern) {
		String p = pattern == null || pattern.isEmpty() ? "yyyy-MM-dd" : pattern;
		return new SimpleDateFormat(p, Locale.CHINA).format(new Date(seconds * 1000L));
	}
}
