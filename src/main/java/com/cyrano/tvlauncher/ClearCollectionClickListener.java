/*
 * Handles a click by deleting every album record of type 1 through the ClearActivity's albumDao
 * and then showing a success toast on the activity's context.
 */
package com.cyrano.tvlauncher;

import android.view.View;

import com.cyrano.tvlauncher.utils.ToastUtils;

import cn.ikumiao.xlm.R;

class ClearCollectionClickListener implements View.OnClickListener {
    final ClearActivity activity;

    ClearCollectionClickListener(ClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Type 1 is the collection category here, while ClearDramaClickListener deletes type 0;
        // nothing checks the result before the toast.
        this.activity.albumDao.deleteByType(1);
        ToastUtils.show(this.activity.context, R.string.Collection_record_cleaning_successful, R.drawable.toast_smile);
    }
}
