/*
 * Fills the catch-up program list, showing each program's time, name and an icon. The row whose
 * channel, time and name match the application's currently playing program gets a playing icon and
 * a hint to press again for full screen. Rows are reused through a holder stored in the view tag,
 * as in the channel list.
 */
package com.cyrano.tvlauncher.tvback.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.tvback.TVBackActivity;
import com.cyrano.tvlauncher.tvback.domain.ProgramInfo;

import java.util.ArrayList;

/**
 * 电视回看节目列表，适配器
 * 
 */
public class ProgramAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private ProgramHolder holder;
	private Context context;
	@SuppressWarnings("unused")
	private static View currentView = null;
	private ArrayList<ProgramInfo> programs;
	private MyApplication app;

	public ProgramAdapter(Context context, ArrayList<ProgramInfo> programs)
	{
		this.context = context;
		this.programs = programs;
		this.inflater = LayoutInflater.from(context);
		// The context must be an Activity whose application is a MyApplication, or these casts
		// throw ClassCastException.
		this.app = (MyApplication)((Activity)context).getApplication();
	}

	@Override
	public int getCount()
	{
		if (programs != null)
		{
			return programs.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position)
	{
		return programs.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.lv_tv_back_column_item, null);
			holder = new ProgramHolder();
			holder.itemLayout = (FrameLayout) convertView.findViewById(R.id.fl_item);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_back_time);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_back_name);
			holder.logoView = (ImageView) convertView.findViewById(R.id.tv_back_log);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ProgramHolder) convertView.getTag();
		}
		ProgramInfo program = programs.get(position);
		holder.nameView.setText(program.getProgramName());
		holder.timeView.setText(program.getTime());
		
		//标记当前播放的节目
		String playing = app.getPlayingProgram();
		// The key is channel, time and name joined with no separator, e.g. channel "A", time
		// "20:00" and name "News" must equal "A20:00News".
		if(playing != null && playing.equals(TVBackActivity.playingChannel + program.getTime() + program.getProgramName())){
			currentView = convertView;
			holder.nameView.setText(program.getProgramName() + "      （再次点击全屏显示）");
			holder.logoView.setImageResource(R.drawable.onplay);
		}else{
			// Non-playing rows must reset both name and icon, because a recycled row may still
			// show the playing marker from an earlier position.
			holder.nameView.setText(program.getProgramName());
			holder.logoView.setImageResource(R.drawable.huikan);
		}
		
		return convertView;
	}

	class ProgramHolder
	{
		FrameLayout itemLayout;
		TextView timeView;
		TextView nameView;
		ImageView logoView;
	}

}
