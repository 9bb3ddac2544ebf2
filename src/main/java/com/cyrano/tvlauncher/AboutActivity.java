/*
 * Fetches the about reply with a Volley GET and shows its info text. AboutResponseListener hands
 * the body to handleResponse, which keeps the version and notice in fields. When the server's
 * versionCode is above the installed one, it posts message 1 so that AboutHandler can call
 * handleUpdate, which fills and shows the update line from those two fields.
 */
package com.cyrano.tvlauncher;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.application.MyApplication;

/**
 * The server's about text; a newer version on the server shows the update notice (AboutHandler 1).
 */
public class AboutActivity extends BaseActivity {
	AboutHandler handler;
	TextView infoText, updateText;
	String version = "", notice = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		handler = new AboutHandler(this);
		infoText = findViewById(R.id.about_info);
		updateText = findViewById(R.id.about_update);
		MyApplication.getRequestQueue(this).add(new StringRequest(Request.Method.GET, Api.url(this, "about"),
				new AboutResponseListener(this), new AboutErrorListener(this)));
	}

	void handleResponse(String response) {
		try {
			JSONObject data = new JSONObject(response).getJSONObject("data");
			infoText.setText(data.optString("info"));
			version = data.optString("version");
			notice = data.optString("notice");
			// A missing versionCode reads as 0, so no notice is posted; for example, server 12
			// against installed 11 posts message 1, while 11 against 11 posts nothing.
			if (data.optInt("versionCode") > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
				handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void handleUpdate() {
		updateText.setText(getString(R.string.about_update, version, notice));
		updateText.setVisibility(View.VISIBLE);
	}
}
