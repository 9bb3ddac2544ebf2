/*
 * Static strings for the request code: the keys and iv of encryption modes 1 to 3, and the salt
 * that ToastUtils.sign appends. b, c and d are not final, so code may reassign them at run time.
 */
package com.cyrano.tvlauncher.utils;

/**
 * The app's constants. The request keys are known to the app's server too.
 */
public class Constant {

	public static String b = "cyrano-tv-b";

	public static String c = "cyrano-tv-c";

	/** Key of the Authorization header (mode 1). */
	public static String d = "cyrano-tv-auth";

	/** Preference key of the requests' encryption mode (1, 2 or 3). */
	public static final String ue = "ue";

	public static final String MODE1_KEY = "cyrano-tv-mode1";

	public static final String MODE2_KEY = "cyrano-tv-mode2";

	public static final String MODE3_KEY = "cyrano-tv-mode3";

	public static final String MODE3_IV = "cyrano-tv-iv3";

	public static final String SIGN_SALT = "cyrano-tv-salt";
}
