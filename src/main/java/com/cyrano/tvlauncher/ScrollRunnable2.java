/*
 * Smoothly scrolls the wallpaper grid of the listener's activity upward by a fixed step when run.
 */
package com.cyrano.tvlauncher;

class ScrollRunnable2 implements Runnable {
    final WallpaperGridScrollListener holder;

    ScrollRunnable2(WallpaperGridScrollListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // A negative distance of 152 pixels moves the content toward the top, over 500
        // milliseconds.
        this.holder.activity.gridView.smoothScrollBy(-152, 500);
    }
}
