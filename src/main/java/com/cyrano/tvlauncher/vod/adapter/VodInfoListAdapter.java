/*
 * Binds VodDataInfo entries to poster rows, each with a poster loaded through Universal Image
 * Loader, a title, a state line and an optional score. The entries sit in a static list of this
 * class, apart from VodInfoAdapter's, so the constructor and updateData change what all instances
 * show. updateData installs the given list, or an empty one when given null, then asks the view to
 * redraw. Row views are recycled through a holder stored as the view tag.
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

public class VodInfoListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Static: assigning it from any instance, or from outside through the public field, changes
	 * every instance's rows.
	 */
	public static List<VodDataInfo> dataList;
	/**
	 * Built once per adapter at field initialization. It uses the default poster for loading,
	 * empty-URI and failure cases and clears recycled image views before loading. Bitmaps are
	 * 16-bit RGB_565 with memory and disc caching and a 300 ms fade-in.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.default_film_img)
			.showImageForEmptyUri(R.drawable.default_film_img)
			.showImageOnFail(R.drawable.default_film_img).resetViewBeforeLoading(true)
			.cacheInMemory(true).cacheOnDisc(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300))
			.build();
	/**
	 * Reassigned in each getView call, so it only holds the most recently bound row's views.
	 */
	private VodItemHolder holder;
	private ImageLoader imageLoader;

	/**
	 * The list is stored without the null check that setDataList applies, so a null list here
	 * throws in getCount.
	 */
	public VodInfoListAdapter(Context context, ArrayList<VodDataInfo> dataList, ImageLoader imageLoader) {
		this.context = context;
		VodInfoListAdapter.dataList = dataList;
		this.imageLoader = imageLoader;
		this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	private void setDataList(ArrayList<VodDataInfo> dataList) {
		if (null != dataList) {
			VodInfoListAdapter.dataList = dataList;
		} else {
			VodInfoListAdapter.dataList = new ArrayList<VodDataInfo>();
		}
	}

	/**
	 * setDataList has to run before notifyDataSetChanged so the redraw reads the new list.
	 */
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
			holder = new VodItemHolder();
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
			holder = (VodItemHolder) convertView.getTag();
		}

		VodDataInfo info = dataList.get(position);
		imageLoader.displayImage(info.getPic(), holder.posterView,displayOptions);
		holder.nameView.setText(info.getTitle());
		holder.stateView.setText(info.getState());
		// An empty or null score hides the view with GONE. The other branch restores VISIBLE so a
		// recycled row that hid its score shows it again.
		if (null != info.getScore() && !"".equals(info.getScore())) {
			holder.scoreView.setVisibility(View.VISIBLE);
			holder.scoreView.setText(info.getScore());
		} else {
			holder.scoreView.setVisibility(View.GONE);
		}

		return convertView;
	}

	class VodItemHolder {
		private ImageView posterView;
		private TextView stateView;
		private TextView nameView;
		private TextView scoreView;
	}
}
