/*
 * Supplies the cells of a TV station grid from a list of TVStationInfo. Each cell shows the
 * station's name, and Glide loads the station's logo into it.
 */
package com.cyrano.tvlauncher.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrano.tvlauncher.domain.TVStationInfo;

import java.util.List;

import cn.ikumiao.xlm.R;

/**
 * Cells of the TV station grid: logo and name.
 */
public class TVStationAdapter extends BaseAdapter {
	private final Context context;
	private final List<TVStationInfo> stations;

	public TVStationAdapter(Context context, List<TVStationInfo> stations, Handler handler) {
		this.context = context;
		this.stations = stations;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty grid rather than failing.
		return stations == null ? 0 : stations.size();
	}

	@Override
	public Object getItem(int position) {
		return stations.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id names the same station only while the list stays
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A cell is inflated only when the grid offers none to recycle. Inflating against parent
		// without attaching keeps the layout's own size parameters, and a reused cell gets its
		// name and logo replaced below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_tv_station, parent, false);
		}
		TVStationInfo info = stations.get(position);
		((TextView) convertView.findViewById(R.id.tv_station_name)).setText(info.getChannelname());
		Glide.with(context).load(info.getChannelpic()).into((ImageView) convertView.findViewById(R.id.tv_station_pic));
		return convertView;
	}
}
