/*
 * Binds VodDataInfo entries to poster tiles: each row shows a poster loaded by Universal Image
 * Loader, a title, a state line and a score that is hidden when empty. The list lives in a static
 * field, so the constructor and updateData replace it for every instance and for any code that
 * reads VodInfoAdapter.dataList. updateData swaps in a new list, or an empty one for null, and
 * redraws. Rows are recycled with a holder kept in the view tag.
 */
package com.cyrano.tvlauncher.vod.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.cyrano.tvlauncher.vod.domain.VodDataInfo;

import java.util.ArrayList;
import java.util.List;

public class VodInfoAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	/**
	 * Static, so a second adapter's constructor or updateData changes the data every instance
	 * reads.
	 */
	public static List<VodDataInfo> dataList;
	/**
	 * Overwritten on every getView call, so it refers only to the row bound most recently.
	 */
	private VodGridItemHolder holder;
	private ImageLoader imageLoader;
	/**
	 * Unlike setDataList, the constructor stores the list without a null check, so a null list
	 * makes getCount throw until updateData replaces it.
	 */
	public VodInfoAdapter(Context context, ArrayList<VodDataInfo> dataList, ImageLoader imageLoader) {
		this.context = context;
		VodInfoAdapter.dataList = dataList;
		this.imageLoader = imageLoader;
		this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A placeholder is shown while loading, for an empty URI and on failure.
		// resetViewBeforeLoading clears a recycled ImageView so its old poster does not flash.
		// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, and posters fade in over 300
		// ms.
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_film_img)
		.showImageForEmptyUri(R.drawable.default_film_img)
		.showImageOnFail(R.drawable.default_film_img).resetViewBeforeLoading(true)
		.cacheInMemory(true).cacheOnDisc(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300))
		.build();
	}
	
	private void setDataList(ArrayList<VodDataInfo> dataList) {
		if (null != dataList) {
			VodInfoAdapter.dataList = dataList;
		} else {
			VodInfoAdapter.dataList = new ArrayList<VodDataInfo>();
		}
	}

	public void updateData(ArrayList<VodDataInfo> dataList) {
		this.setDataList(dataList);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mv_type_details_item, null);
			holder = new VodGridItemHolder();
			holder.posterView = (ImageView) convertView
					.findViewById(R.id.video_poster);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.video_state);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.video_item_Score);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.video_name);
			convertView.setTag(holder);
		} else {
			holder = (VodGridItemHolder) convertView.getTag();
		}

		VodDataInfo info = dataList.get(position);
		imageLoader.displayImage(info.getPic(), holder.posterView,displayOptions);
		holder.nameView.setText(info.getTitle());
		holder.stateView.setText(info.getState());
		// The score shows only when it is neither null nor empty. VISIBLE is set again explicitly
		// because a recycled row may have been set to GONE for an earlier item.
		if (null != info.getScore() && !"".equals(info.getScore())) {
			holder.scoreView.setVisibility(View.VISIBLE);
			holder.scoreView.setText(info.getScore());
		} else {
			holder.scoreView.setVisibility(View.GONE);
		}

		return convertView;
	}

	class VodGridItemHolder {
		private ImageView posterView;
		private TextView stateView;
		private TextView nameView;
		private TextView scoreView;
	}
}
