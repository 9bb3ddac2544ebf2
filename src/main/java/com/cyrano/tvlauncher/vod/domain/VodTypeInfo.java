/*
 * Gson target for a reply listing types: data holds the Type entries, each with an integer id and
 * a display name.
 */
package com.cyrano.tvlauncher.vod.domain;

import java.util.List;

/**
 * A reply listing types (id, name).
 */
public class VodTypeInfo {
	private List<Type> data;

	public List<Type> getData() {
		return data;
	}

	public static class Type {
		private int id;
		private String name;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
