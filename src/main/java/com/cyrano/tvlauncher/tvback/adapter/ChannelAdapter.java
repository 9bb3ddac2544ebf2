/*
 * Supplies channel names to a list view: each row is inflated once, a holder caches its text view
 * in the row's tag, and each bind sets the text from the ChannelInfo at that position. The
 * constructor stores the given list reference, so later changes to that list show up after the
 * view refreshes.
 */
package com.cyrano.tvlauncher.tvback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.tvback.domain.ChannelInfo;

import java.util.ArrayList;

/**
 * 频道列表， 适配器
 * 
 */
public class ChannelAdapter extends BaseAdapter
{

	private LayoutInflater inflater;
	private ChannelHolder holder;
	private Context context;
	private ArrayList<ChannelInfo> channels;

	public ChannelAdapter(Context context, ArrayList<ChannelInfo> channels)
	{
		this.context = context;
		this.channels = channels;
		this. inflater =LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty, so the list shows no rows.
		if (channels != null)
		{
			return channels.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position)
	{

		return channels.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A row is inflated only when no recycled view is passed in; recycled rows already carry
		// their holder in the tag, so findViewById runs once per row view.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.lv_tv_back_channel_item, null);
			holder = new ChannelHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.tv_back_channel_item_text);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ChannelHolder) convertView.getTag();

		}
		ChannelInfo channel = channels.get(position);
		holder.textView.setText(channel.getChannelName());

		return convertView;
	}

	class ChannelHolder
	{
		TextView textView;
	}
}
