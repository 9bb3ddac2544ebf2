/*
 * Gson target for the station list reply: a status code string and the stations.
 */
package com.cyrano.tvlauncher.domain;

import java.util.List;

/**
 * The reply listing the TV stations.
 */
public class TVStation {
	private String code;
	private List<TVStationInfo> data;

	public String getCode() {
		return code;
	}

	public List<TVStationInfo> getData() {
		return data;
	}
}
