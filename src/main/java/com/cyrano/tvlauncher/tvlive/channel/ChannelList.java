/*
 * Holds the parsed channel groups; getGroups returns the list itself, so callers add groups to it
 * in place.
 */
package com.cyrano.tvlauncher.tvlive.channel;

import java.util.ArrayList;

/**
 * The groups parsed from a channel file (see ChannelListParser).
 */
public class ChannelList {
	private ArrayList<ChannelNode> groups = new ArrayList<ChannelNode>();

	public ArrayList<ChannelNode> getGroups() {
		return groups;
	}
}
