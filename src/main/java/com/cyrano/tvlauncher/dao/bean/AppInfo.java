/*
 * Holds one installed app for the app manager: its label, package name and icon, plus a flag for
 * whether the app is shown.
 */
package com.cyrano.tvlauncher.dao.bean;

import android.graphics.drawable.Drawable;

/**
 * An installed app of the app manager; love is false while the app is hidden.
 */
public class AppInfo {
	private String appname;
	private String apppack;
	private Drawable icon;
	private boolean love;

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public String getApppack() {
		return apppack;
	}

	public void setApppack(String apppack) {
		this.apppack = apppack;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public boolean isLove() {
		return love;
	}

	public void setLove(boolean love) {
		this.love = love;
	}
}
