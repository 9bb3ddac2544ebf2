/*
 * Fills a live-player menu list whose item type depends on mode: mode 0 treats items as VideoInfo
 * and shows their title, and any other mode casts them to String. Every row is first colored
 * white. When a highlight flag is on, the row whose position equals a static index in
 * LivePlayerActivity, chosen by mode, is recolored with the focus color. Rows are recycled through
 * a holder stored in the view tag, so getView sets text and color again on every call.
 */
package com.cyrano.tvlauncher.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.vod.LivePlayerActivity;
import com.cyrano.tvlauncher.vod.domain.VideoInfo;

import java.util.List;

public class LivePlayerMenuAdapter<T> extends BaseAdapter {
	private final List<T> items;
	private final LayoutInflater inflater;
	private boolean highlightPrimary = false;
	private boolean highlightSecondary = false;
	private boolean highlightTertiary = false;
	private final Context context;
	/**
	 * mode selects both how an item is turned into text and which LivePlayerActivity index it is
	 * compared with; the switch below handles 0 to 5.
	 */
	private final int mode;


	/**
	 * This constructor copies the one flag into all three highlight switches; a null Boolean would
	 * throw when unboxed.
	 */
	public LivePlayerMenuAdapter(Context context, List<T> items, int mode, Boolean highlight) {
		this.context   = context;
		this.items     = items;
		this.mode      = mode;
		highlightPrimary = highlight;
		highlightSecondary = highlight;
		highlightTertiary = highlight;
		this.inflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public LivePlayerMenuAdapter(Context context, List<T> items, int mode, Boolean highlightPrimary, Boolean highlightSecondary, Boolean highlightTertiary) {
		this.context   = context;
		this.items     = items;
		this.mode      = mode;
		this.highlightPrimary = highlightPrimary;
		this.highlightSecondary = highlightSecondary;
		this.highlightTertiary = highlightTertiary;
		this.inflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LivePlayerMenuItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mv_controler_menu_item, null);
			holder = new LivePlayerMenuItemHolder();
			holder.textView = (TextView)convertView.findViewById(R.id.tv_menu_item);
			convertView.setTag(holder);
		} else {
			holder = (LivePlayerMenuItemHolder) convertView.getTag();
		}

		// 设置标签字符
		if (mode == 0) {
			holder.textView.setText(((VideoInfo)items.get(position)).title);
		} else {
			holder.textView.setText((String)items.get(position));
		}
		// The color is reset first because a recycled row may still carry the focus color from the
		// position it showed before.
		holder.textView.setTextColor(context.getResources().getColor(R.color.white));

		// number stays 0 when mode is outside 0 to 5, so row 0 then gets the focus color.
		int number = 0;
		// 按菜单模式高亮当前选中项
		if (highlightPrimary) {
			switch (mode) {
				case 0:
					number = LivePlayerActivity.currentChannelIndex;
					break;
				case 1:
					number = LivePlayerActivity.platformIndex;
					break;
				case 2:
					number = LivePlayerActivity.sourceIndex;
					break;
				case 3:
					number = LivePlayerActivity.ratioIndex;
					break;
				case 4:
					number = LivePlayerActivity.decodeIndex;
					break;
				case 5:
					number = LivePlayerActivity.zoomIndex;
					break;
			}

			if (number == position) {
				holder.textView.setTextColor(context.getResources().getColor(R.color.text_focus));
			}
			convertView.setBackgroundResource(android.R.color.transparent);
		}

		// In mode 0 this compares secondaryChannelIndex, so with value 3 row 3 is colored. In
		// other modes number keeps the value set above, or 0 if the primary block was skipped.
		if (highlightSecondary) {
			if (mode == 0) {
				number = LivePlayerActivity.secondaryChannelIndex;
			}
			if (number == position) {
				holder.textView.setTextColor(context.getResources().getColor(R.color.text_focus));
			}
			convertView.setBackgroundResource(android.R.color.transparent);
		}

		// In mode 0 this compares currentChannelIndex again. With all flags on, the rows at both
		// currentChannelIndex and secondaryChannelIndex end up with the focus color.
		if (highlightTertiary) {
			if (mode == 0) {
				number = LivePlayerActivity.currentChannelIndex;
			}
			if (number == position) {
				holder.textView.setTextColor(context.getResources().getColor(R.color.text_focus));
			}
			convertView.setBackgroundResource(android.R.color.transparent);
		}

		return convertView;
	}

	/**
	 * Caches the row's text view so recycled rows skip findViewById.
	 */
	class LivePlayerMenuItemHolder {
		private TextView textView;
	}
}
