/*
 * Shows one category's videos in a grid beside a list of filters. onCreate reads the type from the
 * intent and calls load, which queues a vod_list VodRequest whose reply arrives in onData. onData
 * builds the filter list once, from the first reply, and refills the grid on every reply. Clicking
 * a filter stores its position in filterIndex and reloads; clicking a video starts
 * VideoPlayerActivity with the video's id. filters and filterIndex are the state that load, onData
 * and onItemClick share.
 */
package com.cyrano.tvlauncher.vod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.BaseActivity;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.utils.ToastUtils;
import com.cyrano.tvlauncher.vod.adapter.FilterAdapter;
import com.cyrano.tvlauncher.vod.adapter.VodInfoAdapter;
import com.cyrano.tvlauncher.vod.adapter.VodInfoListAdapter;
import com.cyrano.tvlauncher.vod.domain.VodDataInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A category (extras TYPE, TYPENAME): the server's filters of the type beside its videos; choosing
 * a filter reloads the videos, choosing a video plays it.
 */
public class VodTypeActivity extends BaseActivity implements VodRequest.Callback, AdapterView.OnItemClickListener {
	String type;
	ListView filterList;
	GridView gridView;
	List<String> filters;
	FilterAdapter filterAdapter;
	VodInfoAdapter vodAdapter;
	/**
	 * Position in filters of the chosen filter. It starts at 0 and is only used to pick a filter
	 * string once filters has arrived.
	 */
	int filterIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vod_type);
		type = getIntent().getStringExtra("TYPE");
		((TextView) findViewById(R.id.vod_type_name)).setText(getIntent().getStringExtra("TYPENAME"));
		filterList = (ListView) findViewById(R.id.vod_filter_list);
		gridView = (GridView) findViewById(R.id.vod_grid);
		vodAdapter = new VodInfoAdapter(this, new ArrayList<VodDataInfo>(), imageLoader(this));
		gridView.setAdapter(vodAdapter);
		filterList.setOnItemClickListener(this);
		gridView.setOnItemClickListener(this);
		load();
	}

	/**
	 * Initialises the ImageLoader singleton with default settings on first use and returns it.
	 * Later calls return the same instance untouched. It is static and needs only a Context.
	 */
	public static ImageLoader imageLoader(Context context) {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		return ImageLoader.getInstance();
	}

	/** Asks for the videos of the type under the chosen filter (the first filter is all of them). */
	void load() {
		// Before the first reply filters is still null, so an empty filter is sent. After that,
		// the string at filterIndex is sent.
		String filter = filters == null ? "" : filters.get(filterIndex);
		MyApplication.getRequestQueue(this).add(new VodRequest(this, "vod_list", "&type=" + ToastUtils.encodeValue(type)
				+ "&filter=" + ToastUtils.encodeValue(filter), this, null));
	}

	@Override
	public void onData(String act, JsonElement data) {
		JsonObject o = data.getAsJsonObject();
		// Filters are read only from the first reply. Later replies, made after a filter choice,
		// keep the list already shown, and filterIndex stays valid for it.
		if (filters == null) {
			filters = new Gson().fromJson(o.get("filters"), new TypeToken<List<String>>() {}.getType());
			filterAdapter = new FilterAdapter(this, filters);
			filterAdapter.setSelectedIndex(filterIndex);
			filterList.setAdapter(filterAdapter);
		}
		show(this, vodAdapter, o.get("list"));
	}

	/** Shows the videos of a reply (toasts an empty result); adapter is a VodInfoAdapter or a VodInfoListAdapter. */
	static void show(Context context, Object adapter, JsonElement list) {
		// Gson turns the list array into VodDataInfo objects. The adapter type is then checked,
		// because the two adapters share no common updateData type here.
		ArrayList<VodDataInfo> videos = new Gson().fromJson(list, new TypeToken<ArrayList<VodDataInfo>>() {}.getType());
		if (adapter instanceof VodInfoAdapter) {
			((VodInfoAdapter) adapter).updateData(videos);
		} else {
			((VodInfoListAdapter) adapter).updateData(videos);
		}
		// The adapter is updated even when the list is empty, so the grid is cleared before the
		// toast shows.
		if (videos.isEmpty()) {
			ToastUtils.show(context, R.string.No_Content, R.drawable.toast_shut);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both lists use this one listener, so the parent view tells a filter click from a video
		// click.
		if (parent == filterList) {
			filterIndex = position;
			filterAdapter.setSelectedIndex(position);
			load();
		} else {
			// The grid's adapter holds VodDataInfo items, so the cast takes the clicked video and
			// its id goes to the player.
			VodDataInfo info = (VodDataInfo) parent.getItemAtPosition(position);
			startActivity(new Intent(this, VideoPlayerActivity.class).putExtra("ID", info.getId()));
		}
	}
}
