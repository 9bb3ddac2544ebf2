/*
 * Lists TV stations from a GET that GsonRequest parses into TVStation, and shows them in a grid.
 * Clicks go to ChannelItemClickListener and selection changes go to TvStationScrollListener.
 * channelList, lastPosition and the Handler are package fields that those listeners can reach. The
 * Handler is created on the main thread with the activity, so its posts run there.
 */
package com.cyrano.tvlauncher;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import com.android.volley.Request;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.domain.TVStation;
import com.cyrano.tvlauncher.domain.TVStationInfo;
import com.cyrano.tvlauncher.net2.GsonRequest;

import java.util.List;

import cn.ikumiao.xlm.R;

/**
 * Picks a TV station for the collected slot given by the intent's "index" ("isUpdate" replaces it).
 */
public class TvStationActivity extends BaseActivity {

	Handler handler = new Handler();
	GridView stationListView;
	List<TVStationInfo> channelList;
	/** The grid's last selected position. */
	int lastPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tv_station);
		stationListView = (GridView) findViewById(R.id.tv_station_grid);
		stationListView.setOnItemClickListener(new ChannelItemClickListener(this));
		stationListView.setOnItemSelectedListener(new TvStationScrollListener(this));
		MyApplication.getRequestQueue(this).add(new GsonRequest<TVStation>(Request.Method.GET,
				Api.url(this, "tv_station"), TVStation.class, new TvStationResponseListener(this),
				new TvStationErrorListener(this)));
	}
}
