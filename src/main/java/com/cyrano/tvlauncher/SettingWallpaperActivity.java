/*
 * Fetches the wallpaper list with a GET that GsonRequest parses into Wallpaper, and shows it in a
 * grid with separate listeners for click and selection. selectedPosition starts at -1, before any
 * item is selected. Once a chosen file is saved, onWallpaperDownloaded stores its name under
 * "wallpaperFileName" for the home background.
 */
package com.cyrano.tvlauncher;

import android.os.Bundle;
import android.widget.GridView;

import com.android.volley.Request;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.domain.Wallpaper;
import com.cyrano.tvlauncher.net2.GsonRequest;
import com.cyrano.tvlauncher.utils.PrefUtil;

import java.util.List;

import cn.ikumiao.xlm.R;

/**
 * The server's wallpapers in a grid. The chosen one is downloaded and its file name is stored for
 * the home's background.
 */
public class SettingWallpaperActivity extends BaseActivity {
	GridView gridView;
	List<Wallpaper.Item> wallpapers;
	int selectedPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_wallpaper);
		gridView = findViewById(R.id.wallpaper_grid);
		gridView.setOnItemClickListener(new WallpaperItemClickListener(this));
		gridView.setOnItemSelectedListener(new WallpaperGridScrollListener(this));
		MyApplication.getRequestQueue(this).add(new GsonRequest<Wallpaper>(Request.Method.GET, Api.url(this, "wallpaper"),
				Wallpaper.class, new WallpaperResponseListener(this), new WallpaperErrorListener(this)));
	}

	/** Called on the download thread once the file is saved. */
	void onWallpaperDownloaded(String fileName) {
		// Because this runs on the download thread, the synchronous commit() does not block the
		// UI.
		PrefUtil.prefs(this).edit().putString("wallpaperFileName", fileName).commit();
	}
}
