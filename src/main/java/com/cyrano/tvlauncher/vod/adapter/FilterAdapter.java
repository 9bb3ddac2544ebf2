/*
 * Supplies filter labels from a list of strings to a list view, inflating a fresh row for each
 * position. The row whose position equals the selected index gets a visible check image and a
 * highlighted background. setSelectedIndex stores the index and redraws the list.
 */
package com.cyrano.tvlauncher.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;
	/**
	 * The value -1 matches no position, so no row is marked until setSelectedIndex is called.
	 */
	private int selectedIndex = -1;

	public FilterAdapter(Context context, List<String> items) {
		this.context = context;
		// A null list is replaced with an empty one, so getCount returns 0 instead of throwing.
		if (null == items) {
			this.items = new ArrayList<String>();
		} else {
			this.items = items;
		}
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		notifyDataSetChanged();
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
		// convertView is ignored and a new row is inflated on every call, so rows that are not
		// selected never need their check image or background reset.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.mv_type_details_filter_item, null);
		TextView filterView = (TextView) convertView.findViewById(R.id.filter_name);
		ImageView gouImageView = (ImageView) convertView.findViewById(R.id.filter_gou);
		if (selectedIndex == position) {
			gouImageView.setVisibility(View.VISIBLE);
			convertView.setBackgroundResource(R.drawable.filter_sleted);
		}
		filterView.setText(this.items.get(position));

		return convertView;
	}

}
