/*
 * Plain record of one collected station: its name, logo address and slot number tvindex, plus an
 * id field.
 */
package com.cyrano.tvlauncher.dao.bean;

/**
 * A collected TV station (FinalDb bean), kept at the slot tvindex.
 */
public class TVSCollect {
	private int id;
	private String channelname;
	private String channelpic;
	private int tvindex;

	public String getChannelname() {
		return channelname;
	}

	public void setChannelname(String channelname) {
		this.channelname = channelname;
	}

	public void setChannelpic(String channelpic) {
		this.channelpic = channelpic;
	}

	public int getTvindex() {
		return tvindex;
	}

	public void setTvindex(int tvindex) {
		this.tvindex = tvindex;
	}
}
