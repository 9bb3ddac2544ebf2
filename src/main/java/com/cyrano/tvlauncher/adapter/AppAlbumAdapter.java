/*
 * Fills each cell of the album grid with the album's name and picture and marks one position as
 * selected. Glide shows a default image until the picture arrives.
 */
package com.cyrano.tvlauncher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.bumptech.glide.Glide;
import com.cyrano.tvlauncher.vod.db.Album;

import java.util.List;

/**
 * The user screen's album grid: picture and name of each album, the selected one marked.
 */
public class AppAlbumAdapter<T extends Album> extends ArrayAdapter<T> {
	/**
	 * Index of the marked cell, where -1 marks none. setSelected only stores the index, so the
	 * caller must refresh the grid before the mark appears.
	 */
	private int selected = -1;

	public AppAlbumAdapter(Context context, List<T> albums, int type, boolean userInfo) {
		super(context, R.layout.item_user_album, albums);
	}

	public void setSelected(int position) {
		selected = position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : View.inflate(getContext(), R.layout.item_user_album, null);
		Album album = getItem(position);
		((TextView) view.findViewById(R.id.tv_album_name)).setText(album.getName());
		Glide.with(getContext()).load(album.getPic()).placeholder(R.drawable.default_film_img).into((ImageView) view.findViewById(R.id.iv_album_pic));
		// Views are recycled, so the selected state is set for every position; this also clears it
		// on a reused cell that was marked before.
		view.setSelected(position == selected);
		return view;
	}
}
