/*
 * Wires each clear button to its own listener, and those listeners reach the preferences, the
 * AlbumDao and the "clear everything" label through this activity's fields. Those fields are set
 * before the listeners are attached, so a click never finds them null. The history button goes
 * through ClearConfirmClickListener, and the "clear everything" button also gets a focus listener
 * for its label.
 */
package com.cyrano.tvlauncher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.vod.db.AlbumDao;

/**
 * Buttons that clear the cache, the wallpaper, the album records of each type, or everything.
 */
public class ClearActivity extends BaseActivity {
	SharedPreferences prefs;
	AlbumDao albumDao;
	/** Label of the "clear everything" button, coloured by its focus. */
	TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clear);
		prefs = PrefUtil.prefs(this);
		albumDao = new AlbumDao(this);
		textView = findViewById(R.id.clear_all_text);
		findViewById(R.id.clear_cache).setOnClickListener(new ClearCacheClickListener(this));
		findViewById(R.id.clear_wallpaper).setOnClickListener(new ClearWallpaperClickListener(this));
		findViewById(R.id.clear_drama).setOnClickListener(new ClearDramaClickListener(this));
		findViewById(R.id.clear_collection).setOnClickListener(new ClearCollectionClickListener(this));
		findViewById(R.id.clear_history).setOnClickListener(new ClearConfirmClickListener(this));
		// Kept in a local because it takes two listeners, the click and the focus change that
		// colours textView.
		View all = findViewById(R.id.clear_all);
		all.setOnClickListener(new ClearClickListener(this));
		all.setOnFocusChangeListener(new ClearFocusListener(this));
	}
}
