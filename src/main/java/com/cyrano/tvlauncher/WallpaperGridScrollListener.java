/*
 * Watches selection moves in the wallpaper grid and posts a scroll runnable when the selection
 * jumps a whole row near the visible edge. Each position is compared with the one before it, kept
 * in lastPosition, and a change of exactly 5 counts as one row.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

class WallpaperGridScrollListener implements AdapterView.OnItemSelectedListener {
    /**
     * Starts at 0, so the first selection is compared against position 0.
     */
    private int lastPosition;
    final SettingWallpaperActivity activity;

    WallpaperGridScrollListener(SettingWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> gridView, View view,
                               int position, long id) {
        // Going down, the position must also be before the start of the last row: 23 items give 23
        // - 23 % 5 = 20, and 25 items give 25 - 5 = 20, so moving into the final row never
        // scrolls.
        if (position > lastPosition) {
            // moved down a full row near the bottom of the visible area
            if (position - gridView.getFirstVisiblePosition() > 14
                    && position - lastPosition == 5
                    && position < (gridView.getCount() % 5 == 0 ? gridView
                    .getCount() - 5 : gridView.getCount()
                    - gridView.getCount() % 5)) {
                activity.gridView.post(new ScrollRunnable(this));
            }
        } else {
            // moved up a full row while in the first visible row
            if (position - gridView.getFirstVisiblePosition() < 5
                    && lastPosition - position == 5
                    && gridView.getFirstVisiblePosition() != 0) {
                // Skipped when the first visible position is 0, because the grid is already
                // showing its top row.
                activity.gridView.post(new ScrollRunnable2(this));
            }
        }
        // Updated on every selection, so a jump of anything other than 5 never scrolls but still
        // becomes the new reference point.
        lastPosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
