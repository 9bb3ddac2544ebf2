/*
 * Handles the two action rows of the user's album list: row 0 deletes the selected album, and row
 * 1 deletes every album of the activity's listType. After either action the selection is cleared
 * and refreshList is called. Any other row does nothing and keeps the selection.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;
import com.cyrano.tvlauncher.vod.db.Album;

class UserAlbumItemClickListener implements AdapterView.OnItemClickListener {
    final UserActivity activity;

    UserAlbumItemClickListener(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // selectedPosition -1 means no album is chosen. Any other value must be a valid index into
        // albums.
        Album selectedAlbum = activity.selectedPosition != -1
                ? activity.albums.get(activity.selectedPosition)
                : null;
        if (position == 0) {
            if (selectedAlbum != null) {
                activity.albumDao.delete(selectedAlbum.getAlbumId(), selectedAlbum.getAlbumType(), selectedAlbum.getTypeId());
                // This list is re-queried by the deleted album's own type id, not by
                // activity.listType.
                activity.albums = activity.albumDao.queryByType(selectedAlbum.getTypeId());
                // The adapter is given the old selectedPosition here; it is reset to -1 only after
                // the branch.
                activity.albumAdapter.setSelected(activity.selectedPosition);
                activity.albumAdapter.notifyDataSetChanged();
                // The count label is rebuilt from the adapter's count after notifyDataSetChanged.
                activity.countView.setText(activity.getString(R.string.common) + " " + activity.albumAdapter.getCount() + " " + activity.getString(R.string.Film));
            } else {
                ToastUtils.show(activity, R.string.No_selection, R.drawable.toast_smile);
            }
        } else if (position == 1) {
            // albums is read before the delete below, so after this branch it still holds the rows
            // being removed; an empty result only changes which toast shows, and deleteByType
            // still runs.
            activity.albums = activity.albumDao.queryByType(activity.listType);
            if (activity.albums == null || activity.albums.size() <= 0) {
                ToastUtils.show(activity, R.string.No_deletion, R.drawable.toast_shut);
            } else {
                activity.albumAdapter.clear();
                activity.albumAdapter.notifyDataSetChanged();
                activity.countView.setText(R.string.films_in_total);
            }
            activity.albumDao.deleteByType(activity.listType);
        } else {
            return;
        }
        activity.selectedPosition = -1;
        activity.refreshList();
    }
}
