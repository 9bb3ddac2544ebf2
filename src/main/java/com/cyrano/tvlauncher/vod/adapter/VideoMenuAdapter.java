/*
 * Fills a video-player menu list. Mode 0 reads items as VideoInfo and shows their titles, and
 * other modes show the items as strings. When highlighting is on, the row whose position equals
 * the static VideoPlayerActivity index chosen by mode 0 to 7 gets the focus color, and other rows
 * stay white. Views are recycled through a holder kept in the view tag.
 */
package com.cyrano.tvlauncher.vod.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.vod.VideoPlayerActivity;
import com.cyrano.tvlauncher.vod.domain.VideoInfo;

import java.util.List;

public class VideoMenuAdapter<T> extends BaseAdapter {
    private final List<T> items;
	private final LayoutInflater inflater;
	private boolean highlightEnabled = false; // 用于高亮当前选中项的文字
	private final Context context;
	private final int mode;

	/**
	 * A null highlight would throw when unboxed into the primitive field.
	 */
	public VideoMenuAdapter(Context context, List<T> items, int mode, Boolean highlight) {
		this.context   = context;
		this.items     = items;
		this.mode      = mode;
		this.highlightEnabled   = highlight;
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
		VideoMenuItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mv_controler_menu_item, null);
			holder = new VideoMenuItemHolder();
			holder.textView = (TextView)convertView.findViewById(R.id.tv_menu_item);
			convertView.setTag(holder);
		} else {
			holder = (VideoMenuItemHolder) convertView.getTag();
		}

		// 设置标签字符
		if (mode == 0) {
			holder.textView.setText(((VideoInfo)items.get(position)).title);
		} else {
			holder.textView.setText((String)items.get(position));
		}
		// The color is reset to white first because a recycled row may still show the focus color
		// from another position.
		holder.textView.setTextColor(context.getResources().getColor(R.color.white));

		int number = 0;
		if (highlightEnabled) {
			switch (mode) {
				case 0:
					number = VideoPlayerActivity.currentVideoIndex;
					break;
				case 1:
					number = VideoPlayerActivity.speedIndex;
					break;
				case 2:
					number = VideoPlayerActivity.sourceIndex;
					break;
				case 3:
					number = VideoPlayerActivity.ratioIndex;
					break;
				case 4:
					number = VideoPlayerActivity.decodeIndex;
					break;
				case 5:
					number = VideoPlayerActivity.zoomIndex;
					break;
				case 6:
					number = VideoPlayerActivity.definitionIndex;
					break;
				case 7:
					number = VideoPlayerActivity.voiceIndex;
					break;
				// For a mode outside 0 to 7, number stays 0, so the first row is the one colored.
				default:
					break;
			}

			if (number == position) {
				holder.textView.setTextColor(context.getResources().getColor(R.color.text_focus));
			}
			convertView.setBackgroundResource(android.R.color.transparent);
		}

		return convertView;
	}

	class VideoMenuItemHolder {
		private TextView textView;
	}
}
