/*
 * Watches selection moves in the station list. It posts a scroll runnable when the selection jumps
 * a full row of five past the visible edge, going down or up. It then stores the position in
 * activity.lastPosition for the next comparison.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

class TvStationScrollListener implements AdapterView.OnItemSelectedListener {
	final TvStationActivity activity;
	TvStationScrollListener(TvStationActivity tvStationActivity) {this.activity = tvStationActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// 按下方向时，滚动
		if (position > activity.lastPosition) {
			// Example moving down: with 23 items, 23 % 5 = 3, so the bound is 20. Moving from 10
			// to 15 with the first visible item at 0 gives 15 > 14, so AutoScrollRunnable is
			// posted.
			if (position - parent.getFirstVisiblePosition() > 14 
					&& position - activity.lastPosition == 5
					&& position < (parent.getCount() % 5 == 0? parent.getCount() - 5 : parent.getCount() - parent.getCount() % 5))
				activity.stationListView.post(new AutoScrollRunnable(this));
		} else {
			if (position - parent.getFirstVisiblePosition() < 5 
					&& activity.lastPosition - position == 5
					&& parent.getFirstVisiblePosition() != 0)
				activity.stationListView.post(new ScrollRunnable3(this));
		}
		activity.lastPosition = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
