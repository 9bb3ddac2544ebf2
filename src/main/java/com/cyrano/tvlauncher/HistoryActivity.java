/*
 * Shows the play history. onCreate posts a signed request for the user's history, and
 * onHistoryLoaded stores each returned entry through AlbumDao. showAlbums then reads the type-2
 * records back into albums and a fresh HistoryAdapter holding its own copy. Grid clicks open
 * VideoPlayerActivity with the album id, long presses open the action dialog, and onResume redraws
 * from the store. Codes other than 200 and parse failures go to HistoryHandler as message numbers.
 */
package com.cyrano.tvlauncher;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.vod.VideoPlayerActivity;
import com.cyrano.tvlauncher.vod.db.Album;
import com.cyrano.tvlauncher.vod.db.AlbumDao;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Play history: the user's history from the server joined to the local records (type 2).
 */
public class HistoryActivity extends BaseActivity {
	final HistoryHandler handler = new HistoryHandler(this);
	SharedPreferences userPrefs;
	AlbumDao albumDao;
	List<Album> albums;
	HistoryAdapter historyAdapter;
	/**
	 * -1 until the grid selects an item.
	 */
	int selectedPosition = -1;
	boolean isEditing;
	Dialog dialog;
	GridView gridView;
	TextView countView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);
		userPrefs = PrefUtil.prefs(this);
		albumDao = new AlbumDao(this);
		countView = findViewById(R.id.history_count);
		gridView = findViewById(R.id.history_grid);
		gridView.setOnItemClickListener(new HistoryItemClickListener2(this));
		gridView.setOnItemLongClickListener(new HistoryLongClickListener(this));
		gridView.setOnItemSelectedListener(new HistoryItemSelectedListener(this));
		MyApplication.getRequestQueue(this).add(new SignedHistoryRequest(this, Request.Method.POST, Api.url(this, "history"),
				new HistoryResponseListener(this, 0), new HistoryErrorListener(this), PrefUtil.get(this, Constant.ue, 1),
				Constant.MODE1_KEY, Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
	}

	/** Shown again (back from the player, which saved its video at the top): the stored list as it is now. */
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the grid shows the stored records before the
		// server reply arrives, with position 0 selected.
		showAlbums(0);
	}

	/** Saves the server's entries in its order, shows the list and selects position; other codes go to the handler. */
	void onHistoryLoaded(String response, int position) {
		try {
			JSONObject json = new JSONObject(response);
			int code = json.getInt("code");
			if (code != 200) {
				// The server's code itself becomes the message number, so a reply with code 401
				// posts message 401.
				handler.sendEmptyMessage(code);
				return;
			}
			JSONArray data = json.optJSONArray("data");
			// Oldest first, so the latest play is the latest record (save replaces a stored one).
			for (int i = data == null ? -1 : data.length() - 1; i >= 0; i--) {
				albumDao.save(new Gson().fromJson(data.getString(i), Album.class));
			}
		} catch (JSONException e) {
			handler.sendEmptyMessage(1);
			return;
		}
		showAlbums(position);
	}

	/** The stored history (latest first), read again: the grid's copy and albums in one order; position selected. */
	void showAlbums(int position) {
		albums = albumDao.queryByType(2);
		historyAdapter = new HistoryAdapter(albums);
		gridView.setAdapter(historyAdapter);
		// A position at or past the end, such as 5 with five items, is not selected.
		if (position < albums.size()) {
			gridView.setSelection(position);
		}
		refreshView();
	}

	void refreshView() {
		// The count comes from the adapter's copy, so removeItem and clearAll show up here without
		// another read from the store.
		countView.setText(historyAdapter.getCount() == 0 ? getString(R.string.No_record)
				: getString(R.string.common) + " " + historyAdapter.getCount() + " " + getString(R.string.Film));
	}

	void openHistoryItem(int position) {
		// Indexes albums, which right after showAlbums has the same order as the adapter's items.
		startActivity(new Intent(this, VideoPlayerActivity.class).putExtra("ID", albums.get(position).getAlbumId()));
	}

	/** The actions for the selected item: delete it, clear all. */
	void showActions() {
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.history_actions)));
		list.setOnItemClickListener(new HistoryItemClickListener(this));
		list.setOnKeyListener(new HistoryKeyListener(this));
		dialog = new Dialog(this);
		dialog.setContentView(list);
		dialog.show();
	}

	class HistoryAdapter extends BaseAdapter {
		private final List<Album> items;

		HistoryAdapter(List<Album> albums) {
			// Its own copy, so removeItem and clearAll change only what the grid shows, not
			// albums.
			items = new ArrayList<Album>(albums);
		}

		void clearAll() {
			items.clear();
		}

		void removeItem(int position) {
			items.remove(position);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_history, parent, false);
			}
			Album album = items.get(position);
			((TextView) convertView.findViewById(R.id.history_name)).setText(album.getName());
			// Glide loads the cover into the recycled view and shows default_film_img until it
			// arrives.
			Glide.with(HistoryActivity.this).load(album.getPic()).placeholder(R.drawable.default_film_img)
					.into((ImageView) convertView.findViewById(R.id.history_pic));
			return convertView;
		}
	}
}
