/*
 * Pairs a source string with a display name; both fields start null.
 */
package com.cyrano.tvlauncher.tvlive.channel;

public class SourceEntry {
	private String source;
	private String name;
	
	
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
}
