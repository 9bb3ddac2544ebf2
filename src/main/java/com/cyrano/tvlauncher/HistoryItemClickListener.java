/*
 * Handles taps on HistoryActivity's action list. Entry 0 deletes the album chosen through
 * selectedPosition, and entry 1 clears every album of type 2. Any other position does nothing;
 * both actions reset the selection and redraw the view.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;
import com.cyrano.tvlauncher.vod.db.Album;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final HistoryActivity activity;

    HistoryItemClickListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The album is read before albums is queried again below, so it matches the row that was
        // selected.
        Album album = activity.selectedPosition != -1 ? activity.albums.get(activity.selectedPosition) : null;
        if (position != 0) {
            if (position != 1) {
                return;
            }
            activity.albums = activity.albumDao.queryByType(2);
            if (activity.albums == null || activity.albums.size() <= 0) {
                ToastUtils.show(activity, R.string.No_deletion, R.drawable.toast_shut);
            } else {
                activity.historyAdapter.clearAll();
                activity.historyAdapter.notifyDataSetChanged();
            }
            // This delete runs even when the query found nothing to remove.
            activity.albumDao.deleteByType(2);
        } else if (album != null) {
            activity.albumDao.delete(album.getAlbumId(), album.getAlbumType(), album.getTypeId());
            // The list is reloaded with the deleted album's typeId, and the same index is dropped
            // from the adapter.
            activity.albums = activity.albumDao.queryByType(album.getTypeId());
            activity.historyAdapter.removeItem(activity.selectedPosition);
            activity.historyAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(activity, R.string.No_selection, R.drawable.toast_smile);
        }
        // Resetting the selection means a later tap with no new selection shows the No_selection
        // toast.
        activity.selectedPosition = -1;
        activity.refreshView();
    }
}
