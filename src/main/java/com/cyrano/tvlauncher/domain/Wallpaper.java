/*
 * Gson target for the wallpaper reply: a status code and a list of items. Each item is mapped into
 * the nested Item class by its field names.
 */
package com.cyrano.tvlauncher.domain;

import java.util.List;

/**
 * The reply listing the wallpapers.
 */
public class Wallpaper {
	private String code;
	private List<Item> data;

	public String getCode() {
		return code;
	}

	public List<Item> getData() {
		return data;
	}

	/** One wallpaper: its name and the URL of its picture. */
	public static class Item {
		private String name;
		private String url;

		public String getName() {
			return name;
		}

		public String getUrl() {
			return url;
		}
	}
}
