/*
 * Shows a list of strings as text cells in a grid, inflating a new cell per position and writing
 * the string into it.
 */
package com.cyrano.tvlauncher.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import java.util.List;

public class GridTextAdapter extends BaseAdapter {
	private List<String> items;
	private LayoutInflater inflater;
	private Context context;

	public GridTextAdapter(Context context, List<String> items) {
		this.context = context;
		// The list is stored as passed with no null check, so getCount and getItem need a non-null
		// list.
		this.items = items;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call; the recycled convertView passed in is
		// overwritten and not reused.
		convertView = inflater.inflate(R.layout.mv_details_key_grid_item, null);
		TextView textView = (TextView) convertView
				.findViewById(R.id.gv_text);
		textView.setText(items.get(position));
		return convertView;
	}

}
