/*
 * Requests the invitation info once, on open, with a signed POST. The reply becomes one line of
 * text: the formatted code, invite count and points on success, otherwise the server's msg.
 * handleResponse fills info and posts message 1 to SettingInvHandler. refreshSettings puts the
 * current info into the view.
 */
package com.cyrano.tvlauncher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Request;

import org.json.JSONObject;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefUtil;

/**
 * The user's invitation info: code, number of invited users and the points they earned.
 */
public class SettingInvActivity extends BaseActivity {
	SharedPreferences sp;
	SettingInvHandler handler;
	TextView infoText;
	/** The shown text: the info, or the server's msg. */
	String info = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_inv);
		sp = PrefUtil.prefs(this);
		handler = new SettingInvHandler(this);
		infoText = findViewById(R.id.inv_info);
		MyApplication.getRequestQueue(this).add(new SettingInvSignedRequest(this, Request.Method.POST, Api.url(this, "inv_info"),
				new SettingInvResponseListener(this), new SettingInvErrorListener(this), PrefUtil.get(this, Constant.ue, 1),
				Constant.MODE1_KEY, Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
	}

	void handleResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			JSONObject data = json.optJSONObject("data");
			// A 200 reply without a data object falls to the msg branch. A missing count or fen
			// formats as 0 through optInt.
			info = json.optInt("code") == 200 && data != null
					? getString(R.string.inv_info, data.optString("code"), data.optInt("count"), data.optInt("fen"))
					: json.optString("msg");
			handler.sendEmptyMessage(1);
		} catch (Exception e) {
			// On text that is not JSON, nothing is posted, so the view keeps its empty text.
			e.printStackTrace();
		}
	}

	void refreshSettings() {
		infoText.setText(info);
	}
}
