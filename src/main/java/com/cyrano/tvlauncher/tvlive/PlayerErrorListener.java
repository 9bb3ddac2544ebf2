/*
 * Handles a failed Volley request for the live player by showing an error toast on the player and
 * logging timeouts and authentication failures; other error types only get the toast.
 */
package com.cyrano.tvlauncher.tvlive;

import cn.ikumiao.xlm.R;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cyrano.tvlauncher.utils.LogUtil;
import com.cyrano.tvlauncher.utils.ToastUtils;

/**
 * 电视直播，失败监听，提示显示无效和给与提示消息
 * 
 */
class PlayerErrorListener implements Response.ErrorListener{
	final TVLivePlayer player;
	
	PlayerErrorListener(TVLivePlayer player){
		this.player=player;
		
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtils.show(player, "亲爱的用户,您后台配置的数据有误!",R.drawable.toast_shut);
		// The toast appears for every error; these checks only choose what is logged.
		if (error instanceof TimeoutError) {
			LogUtil.log("TVLivePlayer", "请求超时");
		} else if (error instanceof AuthFailureError) {
			LogUtil.log("TVLivePlayer", "AuthFailureError="+error.toString());
		}
	}
}
