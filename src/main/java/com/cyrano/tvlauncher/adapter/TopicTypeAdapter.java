/*
 * Supplies one row per VodTypeInfo.Type, each showing the type's name; a null list gives no rows.
 */
package com.cyrano.tvlauncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrano.tvlauncher.vod.domain.VodTypeInfo;

import java.util.List;

import cn.ikumiao.xlm.R;

/**
 * Rows of the topic types: each shows the type's name.
 */
public class TopicTypeAdapter extends BaseAdapter {
	private final Context context;
	private final List<VodTypeInfo.Type> typeList;

	public TopicTypeAdapter(Context context, List<VodTypeInfo.Type> typeList) {
		this.context = context;
		this.typeList = typeList;
	}

	@Override
	public int getCount() {
		return typeList == null ? 0 : typeList.size();
	}

	@Override
	public Object getItem(int position) {
		return typeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so an id stays tied to a type only while the list is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The root of the inflated item_topic_type is used directly as the row's TextView below,
		// so that layout's root must be a TextView or the cast fails.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_topic_type, parent, false);
		}
		((TextView) convertView).setText(typeList.get(position).getName());
		return convertView;
	}
}
