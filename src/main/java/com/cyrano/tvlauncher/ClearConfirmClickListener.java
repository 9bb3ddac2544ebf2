package com.cyrano.tvlauncher;

import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

class ClearConfirmClickListener implements View.OnClickListener {
    final ClearActivity activity;

    ClearConfirmClickListener(ClearActivity clearActivity) {
        this.activity = clearActivity;
    }

    @Override
    public void onClick(View v) {
        // Deletes the type-2 records and checks no result, so the success toast always shows.
        this.activity.albumDao.deleteByType(2);
        ToastUtils.show(this.activity.context, R.string.Playback_record_cleaning_successful, R.drawable.toast_smile);
    }
}
