/*
 * Gson target for one playback channel: its name, and its id, which is sent when requesting that
 * channel's programmes.
 */
package com.cyrano.tvlauncher.tvback.domain;

/**
 * A channel of TV playback.
 */
public class ChannelInfo {
	private String id;
	private String channelName;

	public String getId() {
		return id;
	}

	public String getChannelName() {
		return channelName;
	}
}
