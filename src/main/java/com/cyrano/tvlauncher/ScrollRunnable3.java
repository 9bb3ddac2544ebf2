package com.cyrano.tvlauncher;

/**
 * Scrolls the owner activity's station list up by 152 pixels over 500 milliseconds each time it
 * runs.
 */
class ScrollRunnable3 implements Runnable {
    final TvStationScrollListener owner;

    ScrollRunnable3(TvStationScrollListener tvStationScrollListener) {
        this.owner = tvStationScrollListener;
    }

    @Override
    public void run() {
        this.owner.activity.stationListView.smoothScrollBy(-152, 500);
    }
}
