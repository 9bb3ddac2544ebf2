/*
 * Shows the user's points and the act's info text, and sends three signed POSTs: act_info on open,
 * sign_in for the daily check-in, and redeem with the typed fid. handleResponse parses each reply,
 * fills resultMessage, info or the cached points, and posts a numeric code to SettingHandler for
 * the UI step. Every request carries the mode read from the Constant.ue preference together with
 * the same key, IV and salt constants.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;

import org.json.JSONObject;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefUtil;

/**
 * Points, the act's info, the daily check-in and redeeming an item by its number (fid).
 */
public class SettingActActvity extends BaseActivity {
	SharedPreferences preferences;
	SettingHandler handler;
	/** The server's msg of the last reply other than the info (shown by codes 2, 6 and 7). */
	String resultMessage = "";
	String info = "";
	TextView pointsText, infoText;
	EditText fidInput;
	View promptView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_act);
		preferences = PrefUtil.prefs(this);
		handler = new SettingHandler(this);
		pointsText = findViewById(R.id.act_points);
		infoText = findViewById(R.id.act_info);
		fidInput = findViewById(R.id.act_fid);
		promptView = findViewById(R.id.act_prompt);
		findViewById(R.id.act_sign).setOnClickListener(new SettingActClickListener(this));
		findViewById(R.id.act_redeem).setOnClickListener(new SettingActActionClickListener(this));
		findViewById(R.id.act_login).setOnClickListener(new SettingClickListener(this));
		findViewById(R.id.act_close).setOnClickListener(new SettingActClickListener2(this));
		// The points come from the "fen" preference cached by earlier replies, so they show before
		// any request returns. info is still empty at this point.
		updateStatus();
		refreshInfo();
	}

	/**
	 * The encoding mode, read from the preference named by Constant.ue, or 1 when unset. Every
	 * request on this screen takes it.
	 */
	int mode() {
		return PrefUtil.get(this, Constant.ue, 1);
	}

	/** Loads the act's info (rules and items). */
	void refreshInfo() {
		MyApplication.getRequestQueue(this).add(new SettingActRequest2(this, Request.Method.POST, Api.url(this, "act_info"),
				new SettingResponseListener(this), new SettingErrorListener(this), mode(),
				Constant.MODE1_KEY, Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
	}

	/** The check-in. */
	void submit() {
		MyApplication.getRequestQueue(this).add(new TokenSignedStringRequest(this, Request.Method.POST, Api.url(this, "sign_in"),
				new SettingActResponseListener(this), new SettingActErrorListener(this), mode(),
				Constant.MODE1_KEY, Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
	}

	/** Redeems the item whose number was typed. */
	void onActionClick() {
		// The fid is passed trimmed, with no check for an empty field.
		MyApplication.getRequestQueue(this).add(new SettingActSignedRequest(this, Request.Method.POST, Api.url(this, "redeem"),
				new SettingResponseListener2(this), new SettingActErrorListener(this), fidInput.getText().toString().trim(), mode(),
				Constant.MODE1_KEY, Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
	}

	/**
	 * A reply of act_info (data.info) is shown (4), of redeem (data.fid) toasts 5, of the check-in 2;
	 * codes 6 and 7 lead to the login screen (7), 8 prompts to log in, others toast the msg (6).
	 */
	void handleResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			int code = json.optInt("code");
			JSONObject data = json.optJSONObject("data");
			if (data == null || !data.has("info")) {
				// the info reload that follows a check-in may arrive before a later reply's code is handled
				resultMessage = json.optString("msg");
			}
			if (code != 200) {
				// A reply without a code reads as 0 through optInt, so it also posts 6 and toasts
				// resultMessage.
				handler.sendEmptyMessage(code == 6 || code == 7 ? 7 : code == 8 ? 8 : 6);
			} else if (data != null && data.has("info")) {
				info = data.optString("info");
				handler.sendEmptyMessage(4);
			} else {
				if (data != null && data.has("fen")) {
					// Points are cached under "fen", the same key that updateStatus and
					// UserActivity's status line read.
					preferences.edit().putString("fen", data.optString("fen")).commit();
				}
				// A success carrying data.fid is treated as a redeem (5). Any other success,
				// including one with no data object, is treated as the check-in (2).
				handler.sendEmptyMessage(data != null && data.has("fid") ? 5 : 2);
			}
		} catch (Exception e) {
			// Text that is not JSON posts 1.
			handler.sendEmptyMessage(1);
		}
	}

	void updateStatus() {
		// Shows "0" until a reply has stored points.
		pointsText.setText(getString(R.string.act_points, preferences.getString("fen", "0")));
		infoText.setText(info);
	}

	void showPrompt() {
		promptView.setVisibility(View.VISIBLE);
		// Moves focus to the login button so the remote's OK key acts on it.
		findViewById(R.id.act_login).requestFocus();
	}

	void onConfirmClick() {
		promptView.setVisibility(View.GONE);
	}

	/** Opens the user screen to log in. */
	void openSettings() {
		startActivity(new Intent(this, UserActivity.class));
	}
}
