/*
 * A Scroller that makes every scroll last the stored duration, 2500 ms unless setDuration changes
 * it, whichever startScroll overload is called.
 */
package com.cyrano.tvlauncher.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 使用固定滚动时长的 Scroller
 */
public class DurationScroller extends Scroller {

	private int duration = 2500;// 滚动持续时间 2.5s

	public DurationScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	/**
	 * Only scrolls started after this call use the new value; one already running keeps its
	 * length.
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	/**
	 * 忽略传入的 duration，始终使用固定的滚动时长
	 */
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

}
