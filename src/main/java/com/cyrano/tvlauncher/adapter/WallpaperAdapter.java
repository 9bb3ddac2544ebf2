/*
 * Supplies the wallpaper grid's cells from a list of Wallpaper.Item. Each cell shows the item's
 * name and the picture that Glide loads from the item's URL.
 */
package com.cyrano.tvlauncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrano.tvlauncher.domain.Wallpaper;

import java.util.List;

import cn.ikumiao.xlm.R;

/**
 * Cells of the wallpaper grid: the picture and its name.
 */
public class WallpaperAdapter extends BaseAdapter {
	private final Context context;
	private final List<Wallpaper.Item> wallpapers;

	public WallpaperAdapter(Context context, List<Wallpaper.Item> wallpapers) {
		this.context = context;
		this.wallpapers = wallpapers;
	}

	@Override
	public int getCount() {
		// The list is read without a null check, so it must be non-null from construction onward.
		return wallpapers.size();
	}

	@Override
	public Object getItem(int position) {
		return wallpapers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated only when none is offered for reuse. A recycled cell has both its
		// name and its image replaced, so no stale picture stays on it.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false);
		}
		Wallpaper.Item item = wallpapers.get(position);
		((TextView) convertView.findViewById(R.id.wallpaper_name)).setText(item.getName());
		Glide.with(context).load(item.getUrl()).into((ImageView) convertView.findViewById(R.id.wallpaper_image));
		return convertView;
	}
}
