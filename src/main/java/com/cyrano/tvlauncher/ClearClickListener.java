/*
 * Resets the launcher when the bound view is clicked. It clears the stored wallpaper name, album
 * records and cache, then shows a success toast, using the prefs, albumDao and context fields of
 * the ClearActivity it holds.
 */
package com.cyrano.tvlauncher;

import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.CacheUtils;
import com.cyrano.tvlauncher.utils.ToastUtils;

class ClearClickListener implements View.OnClickListener {
    final ClearActivity activity;

    ClearClickListener(ClearActivity clearActivity) {
        this.activity = clearActivity;
    }

    @Override
    public void onClick(View v) {
        // commit() writes synchronously, so the empty wallpaper name is already saved when the
        // deletes below run.
        this.activity.prefs.edit().putString("wallpaperFileName", "").commit();
        // Only types 0, 1 and 2 are removed, one call each; rows of any other type stay.
        this.activity.albumDao.deleteByType(0);
        this.activity.albumDao.deleteByType(1);
        this.activity.albumDao.deleteByType(2);
        CacheUtils.clear(this.activity.context);
        ToastUtils.show(this.activity.context, R.string.Cleanup_successful, R.drawable.toast_smile);
    }
}
