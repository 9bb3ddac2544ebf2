/*
 * Gson-filled holder of one playable item's display title and its url.
 */
package com.cyrano.tvlauncher.vod.domain;

/**
 * A playable item: an episode of a video or a live channel (a channel's sources are joined by '#').
 */
public class VideoInfo {
	public String title;
	public String url;
}
