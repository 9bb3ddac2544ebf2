/*
 * Plays one video's episodes. onCreate requests "vod_detail" for the ID extra; onData keeps the
 * title, type and picture and parses the lines; play starts the chosen episode and saves an Album
 * entry. The line, episode and player settings are static indexes. List clicks change them, after
 * which the view is resized and speed and sound channel are reapplied through onPrepared.
 * onCompletion moves to the next episode, and keys toggle pause or the panels according to saved
 * preferences.
 */
package com.cyrano.tvlauncher.vod;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.BaseActivity;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.utils.ToastUtils;
import com.cyrano.tvlauncher.vod.adapter.VideoMenuAdapter;
import com.cyrano.tvlauncher.vod.adapter.VodUrlAdapter;
import com.cyrano.tvlauncher.vod.db.Album;
import com.cyrano.tvlauncher.vod.db.AlbumDao;
import com.cyrano.tvlauncher.vod.domain.VideoInfo;
import com.cyrano.tvlauncher.vod.domain.VodUrlList;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays a video (extra "ID") from the server's detail: OK shows the lines and episodes, MENU the
 * menu (the names are the menu modes of VideoMenuAdapter). Playing records the video in the history.
 */
public class VideoPlayerActivity extends BaseActivity implements VodRequest.Callback,
		AdapterView.OnItemClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
	/**
	 * Static, so the settings carry over to the next video; onCreate resets only the episode and
	 * line.
	 */
	public static int currentVideoIndex, speedIndex, sourceIndex, ratioIndex, decodeIndex, zoomIndex,
			definitionIndex, voiceIndex;
	/**
	 * Indexed by menu position. Positions 0 (episodes) and 2 (lines) have no array because their
	 * items come from the fetched detail.
	 */
	static final int[] OPTIONS = {0, R.array.player_speed, 0, R.array.player_ratio, R.array.player_decode,
			R.array.player_zoom, R.array.player_definition, R.array.player_voice};
	VideoView videoView;
	TextView titleView;
	View episodePanel, menuPanel;
	ListView sourceList, episodeList, menuList, optionList;
	List<VodUrlList> urlLists = new ArrayList<VodUrlList>();
	AlbumDao albumDao;
	String id, type, name, pic;
	int menuMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);
		albumDao = new AlbumDao(this);
		id = getIntent().getStringExtra("ID");
		videoView = (VideoView) findViewById(R.id.video_view);
		titleView = (TextView) findViewById(R.id.video_title);
		episodePanel = findViewById(R.id.episode_panel);
		menuPanel = findViewById(R.id.menu_panel);
		sourceList = (ListView) findViewById(R.id.source_list);
		episodeList = (ListView) findViewById(R.id.episode_list);
		menuList = (ListView) findViewById(R.id.menu_list);
		optionList = (ListView) findViewById(R.id.option_list);
		for (ListView list : new ListView[] {sourceList, episodeList, menuList, optionList}) {
			list.setOnItemClickListener(this);
		}
		menuList.setAdapter(new VideoMenuAdapter<String>(this, Arrays.asList(getResources().getStringArray(R.array.player_menu)), -1, false));
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(this);
		currentVideoIndex = sourceIndex = 0;
		// The saved decoding choice, 0 when never set.
		decodeIndex = PrefUtil.get(this, "Play_decoding", 0);
		MyApplication.getRequestQueue(this).add(new VodRequest(this, "vod_detail", "&id=" + ToastUtils.encodeValue(id), this, null));
	}

	@Override
	public void onData(String act, JsonElement data) {
		JsonObject o = data.getAsJsonObject();
		type = o.get("type").getAsString();
		name = o.get("title").getAsString();
		pic = o.get("pic").getAsString();
		// Each line holds its own episodes; episodes() reads those of line sourceIndex.
		urlLists = new Gson().fromJson(o.get("urls"), new TypeToken<List<VodUrlList>>() {}.getType());
		sourceList.setAdapter(new VodUrlAdapter(this, urlLists, 0));
		episodeList.setAdapter(new VideoMenuAdapter<VideoInfo>(this, episodes(), 0, true));
		play();
	}

	List<VideoInfo> episodes() {
		return urlLists.isEmpty() ? new ArrayList<VideoInfo>() : urlLists.get(sourceIndex).getList();
	}

	/** Plays episode currentVideoIndex of line sourceIndex (the first one past the end) and records the video. */
	void play() {
		List<VideoInfo> episodes = episodes();
		if (episodes.isEmpty()) {
			// No episodes on this line: a toast is shown instead of playback.
			ToastUtils.show(this, R.string.No_Content, R.drawable.toast_shut);
			return;
		}
		// After switching to a shorter line, e.g. episode 7 on a 5-episode line, playback restarts
		// at episode 0.
		if (currentVideoIndex >= episodes.size()) {
			currentVideoIndex = 0;
		}
		VideoInfo video = episodes.get(currentVideoIndex);
		titleView.setText(name + "  " + video.title);
		player = null; // setVideoURI releases the old player; onPrepared hands on the new one
		videoView.setVideoURI(Uri.parse(video.url));
		videoView.start();
		// Each play call that reaches here calls AlbumDao.save with type id 2, so every episode
		// change saves again.
		Album album = new Album();
		album.setAlbumId(id);
		album.setAlbumType(type);
		album.setTypeId(2);
		album.setName(name);
		album.setPic(pic);
		albumDao.save(album);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		if (parent == menuList) {
			menuMode = position;
			// Row 0 lists the episodes, row 2 the lines' titles, and other rows the OPTIONS array
			// at the same index.
			List<?> items = position == 0 ? episodes() : position == 2 ? titles(urlLists)
					: Arrays.asList(getResources().getStringArray(OPTIONS[position]));
			optionList.setAdapter(new VideoMenuAdapter<Object>(this, (List<Object>) items, position, true));
			return;
		}
		// Option list clicks use the open menu's mode; a sourceList click acts as mode 2 and an
		// episodeList click as mode 0.
		int mode = parent == optionList ? menuMode : parent == sourceList ? 2 : 0;
		switch (mode) {
			case 0:
				currentVideoIndex = position;
				play();
				break;
			case 1:
				speedIndex = position;
				break;
			case 2:
				sourceIndex = position;
				// The episode list is rebuilt for the new line before play clamps the episode
				// index.
				episodeList.setAdapter(new VideoMenuAdapter<VideoInfo>(this, episodes(), 0, true));
				play();
				break;
			case 3:
				ratioIndex = position;
				break;
			case 4:
				decodeIndex = position;
				break;
			case 5:
				zoomIndex = position;
				break;
			case 6:
				definitionIndex = position;
				break;
			default:
				voiceIndex = position;
				break;
		}
		resize(videoView, ratioIndex, zoomIndex);
		// Reapplies speed and sound to the current player. While a new source is preparing, player
		// is null and nothing is applied until the real onPrepared.
		onPrepared(player);
		((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
	}

	/** The titles of the lines (or the live platforms). */
	static List<String> titles(List<VodUrlList> lines) {
		List<String> names = new ArrayList<String>();
		for (VodUrlList line : lines) {
			names.add(line.getTitle());
		}
		return names;
	}

	/** Ratio 0 fills the screen, 1 is 16:9, 2 is 4:3; zoom steps down by a tenth from 100%. */
	public static void resize(View videoView, int ratio, int zoom) {
		ViewGroup.LayoutParams lp = videoView.getLayoutParams();
		lp.width = ratio == 0 ? ViewGroup.LayoutParams.MATCH_PARENT
				: videoView.getHeight() * (ratio == 1 ? 16 : 4) / (ratio == 1 ? 9 : 3);
		videoView.setLayoutParams(lp);
		videoView.setScaleX(1f - zoom * 0.1f);
		videoView.setScaleY(1f - zoom * 0.1f);
	}

	/** Keeps the prepared player for the exit dialog and applies the speed (API 23 and later) and the sound channel. */
	@Override
	public void onPrepared(MediaPlayer mp) {
		player = mp;
		if (mp != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// The text at speedIndex in player_speed must parse as a float; e.g. "1.5" plays
				// at 1.5x.
				mp.setPlaybackParams(new PlaybackParams().setSpeed(
						Float.parseFloat(getResources().getStringArray(R.array.player_speed)[speedIndex])));
			}
			// setVolume takes left then right: voiceIndex 1 silences the right, 2 the left, and
			// any other value plays both.
			mp.setVolume(voiceIndex == 2 ? 0f : 1f, voiceIndex == 1 ? 0f : 1f);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// "Play_next" at 0, the default, advances to the next episode on the same line; after the
		// last episode playback just stops.
		if (PrefUtil.get(this, "Play_next", 0) == 0 && currentVideoIndex + 1 < episodes().size()) {
			currentVideoIndex++;
			play();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The play settings' OK key: 0 pauses and resumes, 1 calls up the list
		if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && PrefUtil.get(this, "Play_key", 0) == 0) {
			if (videoView.isPlaying()) {
				videoView.pause();
			} else {
				videoView.start();
			}
			return true;
		}
		// OK reaches here only when "Play_key" is not 0, and then toggles the episode panel; MENU
		// always toggles the menu panel.
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_MENU) {
			View panel = keyCode == KeyEvent.KEYCODE_MENU ? menuPanel : episodePanel;
			panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Back closes any open panel first; only with none open does it reach the base handling.
		if (episodePanel.getVisibility() == View.VISIBLE || menuPanel.getVisibility() == View.VISIBLE) {
			episodePanel.setVisibility(View.GONE);
			menuPanel.setVisibility(View.GONE);
			return;
		}
		super.onBackPressed();
	}
}
