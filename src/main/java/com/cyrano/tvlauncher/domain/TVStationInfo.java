/*
 * Gson target for one station, mapped by the field names channelname and channelpic.
 */
package com.cyrano.tvlauncher.domain;

/**
 * One TV station: its name and logo.
 */
public class TVStationInfo {
	private String channelname;
	private String channelpic;

	public String getChannelname() {
		return channelname;
	}

	public String getChannelpic() {
		return channelpic;
	}
}
