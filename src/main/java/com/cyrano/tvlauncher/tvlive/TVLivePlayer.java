/*
 * Plays live TV from a three-level menu built at runtime. The server's list of channel lists fills
 * mainList. The chosen list's XML is saved to channel.xml and parsed into groups, where each
 * group's children are channels and each channel's children are its links. The static indices
 * MAIN_FOUCS, CLASS_FOUCS, CHANNEL_FOUCS and SOURCE_FOUCS pick the current list, group, channel
 * and link. Changing one level resets the levels below it, and play() starts the selected link.
 */
package com.cyrano.tvlauncher.tvlive;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import cn.ikumiao.xlm.R;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyrano.tvlauncher.BaseActivity;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.tvlive.adapter.FourLinkAdapter;
import com.cyrano.tvlauncher.tvlive.adapter.MenuItemAdapter;
import com.cyrano.tvlauncher.tvlive.channel.ChannelList;
import com.cyrano.tvlauncher.tvlive.channel.ChannelListParser;
import com.cyrano.tvlauncher.tvlive.channel.ChannelNode;
import com.cyrano.tvlauncher.tvlive.channel.MainItem;
import com.cyrano.tvlauncher.tvlive.lib.LibImp;
import com.cyrano.tvlauncher.utils.LogUtil;
import com.cyrano.tvlauncher.vod.VodRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * TV live player: the server's channel lists (main menu); the chosen list's XML file is fetched
 * into a file and parsed into groups, channels and links. OK shows the menus, MENU the links, up and
 * down change the channel, back asks before leaving.
 */
public class TVLivePlayer extends BaseActivity implements VodRequest.Callback,
		AdapterView.OnItemClickListener, MediaPlayer.OnPreparedListener {
	/**
	 * These are static, so the chosen positions carry over into the next instance in the same
	 * process. onData clamps MAIN_FOUCS, and loadList resets the other three.
	 */
	public static int MAIN_FOUCS, CLASS_FOUCS, CHANNEL_FOUCS, SOURCE_FOUCS;
	VideoView videoView;
	TextView titleView;
	View menuPanel;
	ListView mainList, classList, channelList, sourceList;
	List<MainItem> mainItems = new ArrayList<MainItem>();
	ArrayList<ChannelNode> groups = new ArrayList<ChannelNode>();
	LibImp libImp;
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only message 1005 is handled, and only by logging the lib path.
			if (msg.what == 1005) {
				LogUtil.log("TVLivePlayer", "lib=" + libImp.getLibPath());
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tv_live);
		videoView = (VideoView) findViewById(R.id.video_view);
		titleView = (TextView) findViewById(R.id.video_title);
		menuPanel = findViewById(R.id.menu_panel);
		mainList = (ListView) findViewById(R.id.main_list);
		classList = (ListView) findViewById(R.id.class_list);
		channelList = (ListView) findViewById(R.id.channel_list);
		sourceList = (ListView) findViewById(R.id.source_list);
		for (ListView list : new ListView[] {mainList, classList, channelList, sourceList}) {
			list.setOnItemClickListener(this);
		}
		videoView.setOnPreparedListener(this);
		libImp = new LibImp(this, handler);
		// LibImp is loaded before the lists are requested, and its messages arrive through
		// handler.
		libImp.load();
		MyApplication.getRequestQueue(this).add(new VodRequest(this, "tv_lists", "", this, new PlayerErrorListener(this)));
	}

	@Override
	public void onData(String act, JsonElement data) {
		// Only tv_lists is requested here, so every reply is treated as the main lists, whatever
		// its act.
		mainItems = new Gson().fromJson(data, new TypeToken<List<MainItem>>() {}.getType());
		List<String> names = new ArrayList<String>();
		for (MainItem item : mainItems) {
			names.add(item.getListName());
		}
		mainList.setAdapter(new MenuItemAdapter<String>(this, names, 0, true));
		// A remembered index past the end of the new list falls back to 0; for example, MAIN_FOUCS
		// 3 with two lists becomes 0.
		if (MAIN_FOUCS >= mainItems.size()) {
			MAIN_FOUCS = 0;
		}
		loadList();
	}

	/** Fetches the XML of main list MAIN_FOUCS into a file, parses it and plays. */
	void loadList() {
		// With no lists, nothing is fetched and the lower menus stay as they were.
		if (mainItems.isEmpty()) {
			return;
		}
		MyApplication.getRequestQueue(this).add(new StringRequest(mainItems.get(MAIN_FOUCS).getListSrc(),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String xml) {
						// The same file is overwritten for every list, so only the latest list is
						// kept on disk.
						File file = new File(getFilesDir(), "channel.xml");
						try (FileOutputStream out = new FileOutputStream(file)) {
							out.write(xml.getBytes("UTF-8"));
						} catch (IOException e) {
							// A failed write is only printed; parsing still reads whatever the
							// file holds.
							e.printStackTrace();
						}
						ChannelList list = new ChannelListParser().parseChannels(file);
						// A null parse result is treated as having no groups, which makes
						// channels() empty and play() do nothing.
						groups = list == null ? new ArrayList<ChannelNode>() : list.getGroups();
						List<String> names = new ArrayList<String>();
						for (ChannelNode group : groups) {
							names.add(group.getChannelClass());
						}
						classList.setAdapter(new MenuItemAdapter<String>(TVLivePlayer.this, names, 1, true));
						// A new list always starts at its first group, channel and link.
						CLASS_FOUCS = CHANNEL_FOUCS = SOURCE_FOUCS = 0;
						showChannels();
						play();
					}
				}, new PlayerErrorListener(this)));
	}

	ArrayList<ChannelNode> channels() {
		// Returns a new empty list when there are no groups, so callers can check the size without
		// a null test.
		return groups.isEmpty() ? new ArrayList<ChannelNode>() : groups.get(CLASS_FOUCS).getChildren();
	}

	void showChannels() {
		channelList.setAdapter(new FourLinkAdapter(channels(), this));
	}

	/** Plays link SOURCE_FOUCS of channel CHANNEL_FOUCS of group CLASS_FOUCS. */
	void play() {
		// Nothing plays when the group has no channels or the current channel has no links.
		if (channels().isEmpty() || channels().get(CHANNEL_FOUCS).getChildren().isEmpty()) {
			return;
		}
		ChannelNode channel = channels().get(CHANNEL_FOUCS);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < channel.getChildren().size(); i++) {
			// Builds one numbered entry per link from the players_source string, counting from 1.
			names.add(getString(R.string.players_source, i + 1));
		}
		sourceList.setAdapter(new MenuItemAdapter<String>(this, names, 3, true));
		titleView.setText(channel.getChannelName());
		player = null; // setVideoURI releases the old player; onPrepared hands on the new one
		videoView.setVideoURI(Uri.parse(channel.getChildren().get(SOURCE_FOUCS).getLink()));
		videoView.start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		// Each level resets the indices beneath it. A new group restarts at channel 0 and link 0
		// but only lists its channels without starting playback, and a new channel restarts at
		// link 0. After any click, the clicked list's adapter, which must be a BaseAdapter, is
		// told to redraw.
		if (parent == mainList) {
			MAIN_FOUCS = position;
			loadList();
		} else if (parent == classList) {
			CLASS_FOUCS = position;
			CHANNEL_FOUCS = SOURCE_FOUCS = 0;
			showChannels();
		} else if (parent == channelList) {
			CHANNEL_FOUCS = position;
			SOURCE_FOUCS = 0;
			play();
		} else {
			SOURCE_FOUCS = position;
			play();
		}
		((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		player = mp;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Center, Enter and Menu all toggle the same menu panel, and the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_MENU) {
			menuPanel.setVisibility(menuPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			return true;
		}
		// Up and down switch channels only while the panel is hidden and the current group has
		// channels.
		if (menuPanel.getVisibility() != View.VISIBLE && !channels().isEmpty()
				&& (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
			int count = channels().size();
			// Adding count - 1 steps back with wrap-around. With 5 channels, up from 0 gives (0 +
			// 4) % 5 = 4, and down from 4 gives (4 + 1) % 5 = 0.
			CHANNEL_FOUCS = (CHANNEL_FOUCS + (keyCode == KeyEvent.KEYCODE_DPAD_UP ? count - 1 : 1)) % count;
			// A new channel always starts at its first link.
			SOURCE_FOUCS = 0;
			play();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open menu panel; only when the panel is closed does it ask before
		// leaving.
		if (menuPanel.getVisibility() == View.VISIBLE) {
			menuPanel.setVisibility(View.GONE);
			return;
		}
		// Cancel only dismisses the dialog, and OK is handled by PlayerExitListener.
		new AlertDialog.Builder(this).setMessage(R.string.start_exit_player)
				.setPositiveButton(android.R.string.ok, new PlayerExitListener(this))
				.setNegativeButton(android.R.string.cancel, null).show();
	}
}
