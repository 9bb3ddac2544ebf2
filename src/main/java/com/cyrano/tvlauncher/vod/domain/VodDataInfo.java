/*
 * Read-only bean that Gson fills from each element of a reply's list array. The grid adapters
 * display it, and its id starts playback.
 */
package com.cyrano.tvlauncher.vod.domain;

/**
 * One video of a catalogue or search result.
 */
public class VodDataInfo {
	private String id;
	private String title;
	private String pic;
	private String state;
	private String score;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPic() {
		return pic;
	}

	public String getState() {
		return state;
	}

	public String getScore() {
		return score;
	}
}
