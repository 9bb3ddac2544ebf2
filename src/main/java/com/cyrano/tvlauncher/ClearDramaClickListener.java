/*
 * Handles a click by deleting every album record of type 0 through the ClearActivity's albumDao
 * and then showing a success toast.
 */
package com.cyrano.tvlauncher;

import android.view.View;

import com.cyrano.tvlauncher.utils.ToastUtils;

import cn.ikumiao.xlm.R;

class ClearDramaClickListener implements View.OnClickListener {
    final ClearActivity activity;

    ClearDramaClickListener(ClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The success toast follows without any check of what the delete removed.
        this.activity.albumDao.deleteByType(0);
        ToastUtils.show(this.activity.context, R.string.Successfully_cleared_drama_tracking_records, R.drawable.toast_smile);
    }
}
