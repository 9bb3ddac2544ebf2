/*
 * Builds a search key from grid taps and queries the server after each change. onItemClick edits
 * the key and sends "vod_search" with the type and key URL-encoded; onData hands the reply to
 * VodTypeActivity.show, which fills the result grid. Tapping a result opens VideoPlayerActivity
 * with its id.
 */
package com.cyrano.tvlauncher.vod;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.BaseActivity;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.utils.ToastUtils;
import com.cyrano.tvlauncher.vod.adapter.GridTextAdapter;
import com.cyrano.tvlauncher.vod.adapter.VodInfoListAdapter;
import com.cyrano.tvlauncher.vod.domain.VodDataInfo;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search (extra TYPE, "ALL" for every type): the key grid types the initials or the title; each key
 * asks the server, choosing a result plays it. The last two keys delete one letter and clear.
 */
public class SearchActivity extends BaseActivity implements VodRequest.Callback, AdapterView.OnItemClickListener {
	String type;
	String key = "";
	List<String> keys;
	TextView keyView;
	GridView keyGrid, resultGrid;
	VodInfoListAdapter resultAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		type = getIntent().getStringExtra("TYPE");
		keys = Arrays.asList(getResources().getStringArray(R.array.search_keys));
		keyView = (TextView) findViewById(R.id.search_key);
		keyGrid = (GridView) findViewById(R.id.search_keys);
		resultGrid = (GridView) findViewById(R.id.search_results);
		keyGrid.setAdapter(new GridTextAdapter(this, keys));
		resultAdapter = new VodInfoListAdapter(this, new ArrayList<VodDataInfo>(), VodTypeActivity.imageLoader(this));
		resultGrid.setAdapter(resultAdapter);
		keyGrid.setOnItemClickListener(this);
		resultGrid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == resultGrid) {
			VodDataInfo info = (VodDataInfo) parent.getItemAtPosition(position);
			startActivity(new Intent(this, VideoPlayerActivity.class).putExtra("ID", info.getId()));
			return;
		}
		// With n keys, position n-1 clears and n-2 removes the last letter, so search_keys must
		// end with those two. E.g. "AB" then delete gives "A"; delete on an empty key does
		// nothing.
		if (position == keys.size() - 1) {
			key = "";
		} else if (position == keys.size() - 2) {
			key = key.isEmpty() ? key : key.substring(0, key.length() - 1);
		} else {
			key += keys.get(position);
		}
		keyView.setText(key);
		// An empty key clears the results without sending a request.
		if (key.isEmpty()) {
			resultAdapter.updateData(null);
			return;
		}
		// encodeValue turns a missing TYPE extra into an empty value.
		MyApplication.getRequestQueue(this).add(new VodRequest(this, "vod_search", "&type=" + ToastUtils.encodeValue(type)
				+ "&key=" + ToastUtils.encodeValue(key), this, null));
	}

	@Override
	public void onData(String act, JsonElement data) {
		VodTypeActivity.show(this, resultAdapter, data);
	}
}
