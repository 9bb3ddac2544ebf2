/*
 * Names the native library in a public, mutable static string.
 */
package com.cyrano.tvlauncher.tvlive.lib;

public class LibConstants {
	// 本地库名称
	public static String libName = "libutp";
}
