package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

import com.cyrano.tvlauncher.utils.ToastUtils;

import cn.ikumiao.xlm.R;

/**
 * Remembers which wallpaper grid item was chosen and downloads it.
 */
class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
    final SettingWallpaperActivity activity;

    WallpaperItemClickListener(SettingWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is stored and downloaded on its own thread. The success toast follows immediately.
        this.activity.selectedPosition = position;
        new Thread(new FileDownloadTask(this.activity, this.activity.wallpapers.get(position).getUrl())).start();
        ToastUtils.show(this.activity.context, R.string.Set_successfully, R.drawable.toast_smile);
    }
}
