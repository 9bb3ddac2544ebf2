/*
 * Button handler on ClearActivity that clears the data cache through CacheUtils and then shows a
 * success toast; no result from the clear is checked before the toast.
 */
package com.cyrano.tvlauncher;

import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.CacheUtils;
import com.cyrano.tvlauncher.utils.ToastUtils;

class ClearCacheClickListener implements View.OnClickListener{

	final ClearActivity activity;
	ClearCacheClickListener(ClearActivity clearActivity) {
		activity = clearActivity;
	}

	@Override
	public void onClick(View v)
	{
		CacheUtils.clear(activity.context);
		ToastUtils.show(activity.context, R.string.Data_cache_cleaning_successful, R.drawable.toast_smile);
	}
}
