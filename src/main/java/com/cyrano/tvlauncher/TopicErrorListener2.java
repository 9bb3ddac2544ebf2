/*
 * Volley error listener that answers any failed request, whatever the error, with a No_Content
 * toast using the error icon. Network and server failures therefore look the same to the user.
 */
package com.cyrano.tvlauncher;

import cn.ikumiao.xlm.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrano.tvlauncher.utils.ToastUtils;

class TopicErrorListener2 implements Response.ErrorListener{

	private final TopicActivity activity;
	TopicErrorListener2(TopicActivity activity){this.activity=activity;}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtils.show(activity.context, R.string.No_Content, R.drawable.toast_err);
	}
}
