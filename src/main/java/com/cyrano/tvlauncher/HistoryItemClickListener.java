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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // A selectedPosition of -1 means no row is selected. Any other value must be a valid index
        // into albums.
        Album album = activity.selectedPosition != -1 ? (Album) activity.albums.get(activity.selectedPosition) : null;
        // Position 0 deletes the selected album and position 1 clears all type-2 history. Other
        // positions return without resetting the selection.
        if (i != 0) {
            if (i != 1) {
                return;
            }
            HistoryActivity historyActivity = activity;
            historyActivity.albums = historyActivity.albumDao.queryByType(2);
            if (activity.albums == null || activity.albums.size() <= 0) {
                HistoryActivity historyActivity2 = activity;
                ToastUtils.show(historyActivity2, R.string.No_deletion, R.drawable.toast_shut);
            } else {
                activity.historyAdapter.clearAll();
                activity.historyAdapter.notifyDataSetChanged();
            }
            // Type-2 rows are deleted even when the reloaded list was empty.
            activity.albumDao.deleteByType(2);
        } else if (album != null) {
            HistoryActivity historyActivity3 = activity;
            historyActivity3.albumDao.delete(album.getAlbumId(), album.getAlbumType(), album.getTypeId());
            HistoryActivity historyActivity4 = activity;
            // albums is reloaded for the album's type id so it matches storage after the delete.
            historyActivity4.albums = historyActivity4.albumDao.queryByType(album.getTypeId());
            activity.historyAdapter.removeItem(activity.selectedPosition);
            activity.historyAdapter.notifyDataSetChanged();
        } else {
            HistoryActivity historyActivity5 = activity;
            ToastUtils.show(historyActivity5, R.string.No_selection, R.drawable.toast_smile);
        }
        // Both actions reset the selection, so another delete needs a fresh selection.
        activity.selectedPosition = -1;
        activity.refreshView();
    }
}
