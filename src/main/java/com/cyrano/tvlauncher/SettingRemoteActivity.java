/*
 * Shows a fixed layout describing the remote's keys; it has no state and no listeners.
 */
package com.cyrano.tvlauncher;

import android.os.Bundle;

import cn.ikumiao.xlm.R;

/**
 * How the remote's keys work in the launcher.
 */
public class SettingRemoteActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_remote);
	}
}
