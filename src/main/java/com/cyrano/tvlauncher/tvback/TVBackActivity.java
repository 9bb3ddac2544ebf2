/*
 * Plays recorded TV. onCreate clears the playing-programme key and requests the channels; onData
 * fills the channel list, or the programme list for any other act. Clicking a channel requests its
 * programmes. Clicking a programme builds a key from the channel name, time and programme name,
 * then either starts that programme or, when the key is already playing, hides the lists. Back
 * first restores hidden lists, then leaves.
 */
package com.cyrano.tvlauncher.tvback;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.VideoView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.BaseActivity;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.tvback.adapter.ChannelAdapter;
import com.cyrano.tvlauncher.tvback.adapter.ProgramAdapter;
import com.cyrano.tvlauncher.tvback.domain.ChannelInfo;
import com.cyrano.tvlauncher.tvback.domain.ProgramInfo;
import com.cyrano.tvlauncher.utils.ToastUtils;
import com.cyrano.tvlauncher.vod.VodRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * TV playback: the channels, a chosen channel's past programmes; choosing one plays it and marks it
 * (MyApplication's playing programme), choosing it again shows the video full screen.
 */
public class TVBackActivity extends BaseActivity implements VodRequest.Callback,
		AdapterView.OnItemClickListener, MediaPlayer.OnPreparedListener {
	/**
	 * Name of the channel of the last started programme. It is static, so it outlives this
	 * activity within the process.
	 */
	public static String playingChannel;
	VideoView videoView;
	View listPanel;
	ListView channelList, programList;
	ArrayList<ChannelInfo> channels = new ArrayList<ChannelInfo>();
	ArrayList<ProgramInfo> programs = new ArrayList<ProgramInfo>();
	ProgramAdapter programAdapter;
	ChannelInfo selectedChannel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tv_back);
		videoView = (VideoView) findViewById(R.id.video_view);
		listPanel = findViewById(R.id.tv_back_lists);
		channelList = (ListView) findViewById(R.id.tv_back_channels);
		programList = (ListView) findViewById(R.id.tv_back_programs);
		channelList.setOnItemClickListener(this);
		programList.setOnItemClickListener(this);
		videoView.setOnPreparedListener(this);
		((MyApplication) getApplication()).setPlayingProgram(null);
		MyApplication.getRequestQueue(this).add(new VodRequest(this, "tvback_channels", "", this, null));
	}

	@Override
	public void onData(String act, JsonElement data) {
		if (act.equals("tvback_channels")) {
			channels = new Gson().fromJson(data, new TypeToken<ArrayList<ChannelInfo>>() {}.getType());
			channelList.setAdapter(new ChannelAdapter(this, channels));
		} else {
			// Each programme reply replaces both programs and the adapter, so later clicks index
			// into the latest list.
			programs = new Gson().fromJson(data, new TypeToken<ArrayList<ProgramInfo>>() {}.getType());
			programAdapter = new ProgramAdapter(this, programs);
			programList.setAdapter(programAdapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		if (parent == channelList) {
			selectedChannel = channels.get(position);
			MyApplication.getRequestQueue(this).add(new VodRequest(this, "tvback_programs",
					"&id=" + ToastUtils.encodeValue(selectedChannel.getId()), this, null));
			return;
		}
		// Programme clicks rely on selectedChannel, which is set before any programme list can
		// arrive.
		ProgramInfo program = programs.get(position);
		// The key joins its parts with no separator: channel "A", time "20:00" and name "B" give
		// "A20:00B".
		String playing = selectedChannel.getChannelName() + program.getTime() + program.getProgramName();
		MyApplication app = (MyApplication) getApplication();
		// A matching key means a repeated click, so playback keeps running and only the list panel
		// is hidden.
		if (playing.equals(app.getPlayingProgram())) {
			listPanel.setVisibility(View.GONE);
			return;
		}
		playingChannel = selectedChannel.getChannelName();
		app.setPlayingProgram(playing);
		player = null; // setVideoURI releases the old player; onPrepared hands on the new one
		videoView.setVideoURI(Uri.parse(program.getUrl()));
		videoView.start();
		// Redraws the programme rows after the playing key has changed.
		programAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		player = mp;
	}

	@Override
	public void onBackPressed() {
		// While the lists are hidden, the first back shows them again instead of leaving.
		if (listPanel.getVisibility() != View.VISIBLE) {
			listPanel.setVisibility(View.VISIBLE);
			return;
		}
		super.onBackPressed();
	}
}
