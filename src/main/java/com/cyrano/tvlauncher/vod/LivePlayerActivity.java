/*
 * Streams live channels. onCreate requests "live_channels"; onData parses the platforms, fills the
 * platform and channel lists and starts playback; play hands the chosen source to the VideoView.
 * The choice is kept in static indexes that outlive the activity and are reset to 0 whenever they
 * fall past the end of the current data. List clicks and keys change those indexes, then call play
 * or showChannels, and ratio and zoom are reapplied after each list click.
 */
package com.cyrano.tvlauncher.vod;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.BaseActivity;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.vod.adapter.LivePlayerMenuAdapter;
import com.cyrano.tvlauncher.vod.domain.VideoInfo;
import com.cyrano.tvlauncher.vod.domain.VodUrlList;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Live channels from the server, grouped by platform. OK shows the platforms and channels, MENU the
 * settings (the names are the modes 2..5 of LivePlayerMenuAdapter); up and down change the channel.
 * A channel's sources are its url split at '#'.
 */
public class LivePlayerActivity extends BaseActivity implements VodRequest.Callback,
		AdapterView.OnItemClickListener, MediaPlayer.OnPreparedListener {
	/**
	 * Static, so the last platform, channel, source and settings are reused the next time the
	 * activity opens.
	 */
	public static int currentChannelIndex, platformIndex, sourceIndex, ratioIndex, decodeIndex, zoomIndex,
			secondaryChannelIndex;
	/**
	 * Indexed by menuMode, which is menu position + 2. Modes 0 to 2 have no array; mode 2's items
	 * are built from the channel's sources.
	 */
	static final int[] OPTIONS = {0, 0, 0, R.array.player_ratio, R.array.player_decode, R.array.player_zoom};
	VideoView videoView;
	TextView titleView;
	View channelPanel, menuPanel;
	ListView platformList, channelList, menuList, optionList;
	List<VodUrlList> platforms = new ArrayList<VodUrlList>();
	int menuMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);
		videoView = (VideoView) findViewById(R.id.video_view);
		titleView = (TextView) findViewById(R.id.video_title);
		channelPanel = findViewById(R.id.episode_panel);
		menuPanel = findViewById(R.id.menu_panel);
		platformList = (ListView) findViewById(R.id.source_list);
		channelList = (ListView) findViewById(R.id.episode_list);
		menuList = (ListView) findViewById(R.id.menu_list);
		optionList = (ListView) findViewById(R.id.option_list);
		for (ListView list : new ListView[] {platformList, channelList, menuList, optionList}) {
			list.setOnItemClickListener(this);
		}
		menuList.setAdapter(new LivePlayerMenuAdapter<String>(this, Arrays.asList(getResources().getStringArray(R.array.live_menu)), -1, false));
		videoView.setOnPreparedListener(this);
		MyApplication.getRequestQueue(this).add(new VodRequest(this, "live_channels", "", this, null));
	}

	@Override
	public void onData(String act, JsonElement data) {
		platforms = new Gson().fromJson(data, new TypeToken<List<VodUrlList>>() {}.getType());
		// A kept platformIndex may exceed the newly fetched list, e.g. 3 when only 2 platforms
		// come back.
		if (platformIndex >= platforms.size()) {
			platformIndex = 0;
		}
		platformList.setAdapter(new LivePlayerMenuAdapter<String>(this, VideoPlayerActivity.titles(platforms), 1, true));
		showChannels();
		play();
	}

	void showChannels() {
		channelList.setAdapter(new LivePlayerMenuAdapter<VideoInfo>(this, channels(), 0, true, false, false));
	}

	List<VideoInfo> channels() {
		// With no platforms this gives an empty list, so callers test isEmpty rather than index.
		return platforms.isEmpty() ? new ArrayList<VideoInfo>() : platforms.get(platformIndex).getList();
	}

	String[] sources() {
		// Needs a non-empty channel list and a valid currentChannelIndex, which play clamps first.
		// A url "a#b" gives two sources.
		return channels().get(currentChannelIndex).url.split("#");
	}

	/** Plays source sourceIndex of channel currentChannelIndex (both back to 0 when past the end). */
	void play() {
		List<VideoInfo> channels = channels();
		if (channels.isEmpty()) {
			return;
		}
		if (currentChannelIndex >= channels.size()) {
			currentChannelIndex = 0;
		}
		if (sourceIndex >= sources().length) {
			sourceIndex = 0;
		}
		titleView.setText(channels.get(currentChannelIndex).title);
		player = null; // setVideoURI releases the old player; onPrepared hands on the new one
		videoView.setVideoURI(Uri.parse(sources()[sourceIndex]));
		videoView.start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		if (parent == menuList) {
			// Menu row 0 becomes mode 2 (sources), row 1 mode 3 (ratio), and so on, matching
			// OPTIONS.
			menuMode = position + 2;
			List<String> items = menuMode > 2 ? Arrays.asList(getResources().getStringArray(OPTIONS[menuMode]))
					: new ArrayList<String>();
			// Only in mode 2 is items an ArrayList; the fixed-size array lists of the other modes
			// are never added to.
			for (int i = 0; menuMode == 2 && i < sources().length; i++) {
				items.add(getString(R.string.players_source, i + 1));
			}
			optionList.setAdapter(new LivePlayerMenuAdapter<String>(this, items, menuMode, true));
			return;
		}
		// Option list clicks use the open menu's mode; the platform list acts as mode 1 and the
		// channel list as mode 0.
		int mode = parent == optionList ? menuMode : parent == platformList ? 1 : 0;
		switch (mode) {
			case 0:
				currentChannelIndex = position;
				sourceIndex = 0;
				play();
				break;
			case 1:
				platformIndex = position;
				// Changing platform only refreshes the channel list; the current stream keeps
				// playing until a channel is chosen.
				currentChannelIndex = sourceIndex = 0;
				showChannels();
				break;
			case 2:
				sourceIndex = position;
				play();
				break;
			case 3:
				ratioIndex = position;
				break;
			case 4:
				decodeIndex = position;
				break;
			default:
				zoomIndex = position;
				break;
		}
		// Runs after every list click, so ratio and zoom are reapplied whichever list changed.
		VideoPlayerActivity.resize(videoView, ratioIndex, zoomIndex);
		((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		player = mp;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Read before any toggle, so up and down switch channels only when no panel is open.
		boolean panels = channelPanel.getVisibility() == View.VISIBLE || menuPanel.getVisibility() == View.VISIBLE;
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_MENU) {
			View panel = keyCode == KeyEvent.KEYCODE_MENU ? menuPanel : channelPanel;
			panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			return true;
		}
		if (!panels && !channels().isEmpty() && (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
			int count = channels().size();
			// Adding count - 1 steps back without going negative: with 5 channels, UP from 0 gives
			// 4 and DOWN from 4 gives 0.
			currentChannelIndex = (currentChannelIndex + (keyCode == KeyEvent.KEYCODE_DPAD_UP ? count - 1 : 1)) % count;
			sourceIndex = 0;
			play();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Back closes any open panel first; only with none open does it reach the base handling.
		if (channelPanel.getVisibility() == View.VISIBLE || menuPanel.getVisibility() == View.VISIBLE) {
			channelPanel.setVisibility(View.GONE);
			menuPanel.setVisibility(View.GONE);
			return;
		}
		super.onBackPressed();
	}
}
