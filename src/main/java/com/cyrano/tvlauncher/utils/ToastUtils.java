/*
 * Mixed helpers: a centred toast with a custom icon-and-text view, the request sign as MD5 hex of
 * the text plus a salt, URL encoding of parameter values, a device id, a connectivity check and
 * checks on account and code input.
 */
package com.cyrano.tvlauncher.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ToastUtils {

	public static void show(Context context, int textId, int iconId) {
		show(context, context.getString(textId), iconId);
	}

	/** A toast of the text with its icon on the left. */
	public static void show(Context context, String text, int iconId) {
		// makeText only supplies the toast; its default view is replaced by a translucent dark row
		// holding the icon and white text.
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setBackgroundColor(0xCC000000);
		layout.setPadding(24, 16, 24, 16);
		ImageView icon = new ImageView(context);
		icon.setImageResource(iconId);
		layout.addView(icon);
		TextView textView = new TextView(context);
		textView.setText(text);
		textView.setTextColor(Color.WHITE);
		textView.setPadding(16, 0, 0, 0);
		layout.addView(textView);
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/** The sign of a text: md5 of text + "&" + salt. */
	public static String sign(String text) {
		// E.g. text "a=1" is hashed as "a=1&" followed by SIGN_SALT, giving 32 lowercase hex
		// digits.
		return Md5Encoder.encode(text + "&" + Constant.SIGN_SALT);
	}

	/** URL-encodes a value (UTF-8); null becomes "". */
	public static String encodeValue(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/** The device id. */
	public static String getMarkCode(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Build.SERIAL is used only when ANDROID_ID is null.
		return id != null ? id : Build.SERIAL;
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** An e-mail address or an 11-digit mobile number. */
	public static boolean isValidAccount(String account) {
		// A mobile number is a 1 followed by exactly 10 digits, so 10000000000 passes. An address
		// needs a dot-separated part after the @.
		return account != null && (account.matches("^1\\d{10}$")
				|| account.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$"));
	}

	/** A verification code: digits only. */
	public static boolean isValidCode(String code) {
		return code != null && code.matches("^\\d+$");
	}
}
