/*
 * Scrolls the wallpaper grid, reached through the scroll listener's activity, by 152 pixels over
 * 500 ms.
 */
package com.cyrano.tvlauncher;

class ScrollRunnable implements Runnable {
    final WallpaperGridScrollListener host;

    ScrollRunnable(WallpaperGridScrollListener listener) {
        this.host = listener;
    }

    @Override
    public void run() {
        this.host.activity.gridView.smoothScrollBy(152, 500);
    }
}
