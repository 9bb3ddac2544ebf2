/*
 * Gson target for one play line: its title and the ordered VideoInfo episodes under it.
 */
package com.cyrano.tvlauncher.vod.domain;

import java.util.List;

/**
 * A play line (source) of a video with its episodes.
 */
public class VodUrlList {
	private String title;
	private List<VideoInfo> list;

	public String getTitle() {
		return title;
	}

	public List<VideoInfo> getList() {
		return list;
	}
}
