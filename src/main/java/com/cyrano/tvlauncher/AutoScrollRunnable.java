/*
 * Runnable that, each time it runs, smoothly scrolls the station list of the
 * TvStationScrollListener's activity, passing a distance of 152 and a duration of 500 to
 * smoothScrollBy.
 */
package com.cyrano.tvlauncher;

/**
 * 平滑滚动列表
 *
 */
class AutoScrollRunnable implements Runnable
{
    final TvStationScrollListener listener;
    
    AutoScrollRunnable(TvStationScrollListener tvstationscrolllistener)
    {
        listener = tvstationscrolllistener;
    }

    @Override
    public void run()
    {
        listener.activity.stationListView.smoothScrollBy(152, 500);
    }
}
