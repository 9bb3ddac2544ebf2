/*
 * Lists VodUrlList entries by title, choosing one of two row layouts by the type given at
 * construction: 0 uses one layout and any other value uses the other. setUrlList replaces the list
 * and redraws.
 */
package com.cyrano.tvlauncher.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.vod.domain.VodUrlList;

import java.util.List;

public class VodUrlAdapter extends BaseAdapter {
	/**
	 * Public and replaced by setUrlList with no null check, so a null list makes getCount throw.
	 */
	public List<VodUrlList> urlList;
	private LayoutInflater inflater;
	private Context context;
	private int layoutType;

	public VodUrlAdapter(Context context, List<VodUrlList> urlList, int type) {
		this.context = context;
		this.urlList = urlList;
		this.layoutType = type;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setUrlList(List<VodUrlList> urlList) {
		this.urlList = urlList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.urlList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.urlList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a fresh row and ignores convertView, so a row never keeps text from
		// another position. Both layouts must contain the lv_text view.
		if (layoutType == 0) {
			convertView = inflater.inflate(R.layout.mv_details_key_list_item,
					null);
		} else {
			convertView = inflater.inflate(R.layout.mv_details_key_list_items,
					null);
		}
		TextView textView = (TextView) convertView
				.findViewById(R.id.lv_text);
		textView.setText(this.urlList.get(position).getTitle());
		return convertView;
	}

}
