package com.cyrano.tvlauncher.vod.domain;

import java.util.List;

/**
 * A reply listing types (id, name, pic).
 */
public class VodTypeInfo {
	private String code;
	private String msg;
	private List<Type> data;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public List<Type> getData() {
		return data;
	}

	public static class Type {
		private int id;
		private String name;
		private String pic;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getPic() {
			return pic;
		}
	}
}
