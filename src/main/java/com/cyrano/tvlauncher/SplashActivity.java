/*
 * Checks the network, then POSTs to the config endpoint with the stored Authorization value
 * encrypted with Constant.d. handleResponse copies every key of data.config into the preferences,
 * keeps the splash image URL and countdown, and posts message 1. A non-200 code posts 7 with
 * failDetail, and any parse or network failure posts 0. finishSplash opens HomeActivity and
 * finishes this screen, so back does not return to it.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.utils.CipherUtil;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.utils.ToastUtils;

import org.json.JSONObject;

import java.util.Iterator;

import cn.ikumiao.xlm.R;

/**
 * Launcher screen: fetches the server's config, stores it, shows the splash image with a
 * countdown, then opens the home screen.
 */
public class SplashActivity extends BaseActivity {

	SplashHandler handler = new SplashHandler(this);
	ImageView splashImage;
	TextView countdownText;
	String imageUrl;
	/** Seconds left; a click on the image or on skip sets it to 0. */
	int countdown;
	String failDetail;
	String splashUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		splashImage = (ImageView) findViewById(R.id.splash_image);
		countdownText = (TextView) findViewById(R.id.splash_countdown);
		splashImage.setOnClickListener(new SplashClickListener(this));
		findViewById(R.id.splash_skip).setOnClickListener(new SplashSkipClickListener(this));
		// With no connection, no request is sent and message 0, the same as a failure, is posted
		// at once.
		if (ToastUtils.isNetworkConnected(context)) {
			startMain();
		} else {
			handler.sendEmptyMessage(0);
		}
	}

	/** Asks the server for the config. */
	void startMain() {
		MyApplication.getRequestQueue(this).add(new SplashRequest(this, Request.Method.POST,
				Api.url(this, "config"), new SplashResponseListener(this), new SplashErrorListener2(this),
				CipherUtil.encrypt(PrefUtil.get(this, "Authorization", ""), Constant.d)));
	}

	/** Stores the config (data.config) and starts the splash (1), or shows the refusal (7). */
	void handleResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.optInt("code") != 200) {
				// Keeps the server's text for the refusal message; the rest of the reply is
				// ignored.
				failDetail = json.optString("msg");
				handler.sendEmptyMessage(7);
				return;
			}
			// getJSONObject throws when data or config is missing, which lands in the catch and
			// posts 0.
			JSONObject data = json.getJSONObject("data");
			JSONObject config = data.getJSONObject("config");
			SharedPreferences.Editor editor = PrefUtil.prefs(this).edit();
			for (Iterator<String> keys = config.keys(); keys.hasNext();) {
				String key = keys.next();
				Object value = config.get(key);
				// Integer values keep their type so they can be read back as ints. Any other value
				// is stored as its string: 1.5 becomes "1.5", and a number too large for int, such
				// as 3000000000, parses as a Long and is also stored as a string.
				if (value instanceof Integer) {
					editor.putInt(key, (Integer) value);
				} else {
					editor.putString(key, String.valueOf(value));
				}
			}
			// Written before message 1 is posted, so the stored config is in place when the splash
			// step starts.
			editor.commit();
			imageUrl = data.optString("img");
			// A missing time gives 0 seconds.
			countdown = data.optInt("time");
			handler.sendEmptyMessage(1);
		} catch (Exception e) {
			handler.sendEmptyMessage(0);
		}
	}

	void handleError(VolleyError error) {
		handler.sendEmptyMessage(0);
	}

	void finishSplash() {
		startActivity(new Intent(this, HomeActivity.class));
		// Finishing takes the splash off the back stack.
		finish();
	}
}
