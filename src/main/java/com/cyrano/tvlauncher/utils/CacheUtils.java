/*
 * Empties the internal and external cache folders recursively, removing children before their
 * parent but keeping the two cache roots.
 */
package com.cyrano.tvlauncher.utils;

import android.content.Context;

import java.io.File;

public class CacheUtils {

	/** Deletes the contents of the app's cache folders. */
	public static void clear(Context context) {
		delete(context.getCacheDir(), false);
		delete(context.getExternalCacheDir(), false);
	}

	private static void delete(File file, boolean self) {
		// getExternalCacheDir may return null, and that case is skipped.
		if (file == null) {
			return;
		}
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child, true);
			}
		}
		if (self) {
			file.delete();
		}
	}
}
