/*
 * Locates the player's native library file in the app's native library folder. load only starts a
 * LibLoadThread given this object. findLibPath and setLibPath are package-private, so only
 * same-package code can call them, and getLibPath stays null until setLibPath runs.
 */
package com.cyrano.tvlauncher.tvlive.lib;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Finds the player library (LibConstants.libName) among the app's native libraries; the
 * handler gets message 1005 once it is found.
 */
public class LibImp {
	final LibConstants config = new LibConstants();
	final Handler handler;
	private final Context context;
	private String libPath;

	public LibImp(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void load() {
		new LibLoadThread(this).start();
	}

	/**
	 * Builds nativeLibraryDir/name.so, so name "foo" looks for foo.so. A missing file throws
	 * FileNotFoundException carrying the path rather than returning null.
	 */
	String findLibPath(String name) throws Exception {
		File file = new File(context.getApplicationInfo().nativeLibraryDir, name + ".so");
		if (!file.exists()) {
			throw new FileNotFoundException(file.getPath());
		}
		return file.getPath();
	}

	void setLibPath(String libPath) {
		this.libPath = libPath;
	}

	public String getLibPath() {
		return libPath;
	}
}
