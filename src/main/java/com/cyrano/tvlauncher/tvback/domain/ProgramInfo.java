/*
 * Gson target for one past programme. The time and name also form the playing key, and url is what
 * gets played.
 */
package com.cyrano.tvlauncher.tvback.domain;

/**
 * A past programme of a channel, playable from its url.
 */
public class ProgramInfo {
	private String time;
	private String programName;
	private String url;

	public String getTime() {
		return time;
	}

	public String getProgramName() {
		return programName;
	}

	public String getUrl() {
		return url;
	}
}
