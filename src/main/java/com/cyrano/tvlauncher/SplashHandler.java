/*
 * Drives SplashActivity's startup sequence from msg.what codes, posting follow-ups to
 * activity.handler. Codes 0 and 18 retry every 15 seconds until the network is connected and
 * startMain runs. Code 1 loads the splash image and starts the countdown, and 2 and 3 tick it once
 * a second until finishSplash. Code 7 shows failDetail, then 8 exits the process two seconds
 * later.
 */
package com.cyrano.tvlauncher;

import android.os.Handler;
import android.os.Message;

import cn.ikumiao.xlm.R;

import com.bumptech.glide.Glide;
import com.cyrano.tvlauncher.utils.ToastUtils;

class SplashHandler extends Handler{

	final SplashActivity activity;
	SplashHandler(SplashActivity splashActivity) {
		activity = splashActivity;
	}

	@Override
	public void handleMessage(Message msg){
    	switch(msg.what)
    	{
	    	case 0:
	    		ToastUtils.show(activity, R.string.request_failure, R.drawable.toast_err);
	    		// Schedules the connectivity retry, code 18, after 15000 ms.
	    		activity.handler.sendEmptyMessageDelayed(18, 15*1000);
	    		break;
	    	case 1:
		    	// A null or empty imageUrl only skips the image; the countdown still starts.
		    	if(activity.imageUrl!=null&&!activity.imageUrl.isEmpty()){
					Glide.with(activity).load(activity.imageUrl).into(activity.splashImage);
				}
				activity.handler.sendEmptyMessage(2);
	    		break;
	    	case 18:
	    		if(ToastUtils.isNetworkConnected(activity.context))
	    			activity.startMain();
	    		else {
	    			activity.handler.sendEmptyMessageDelayed(18, 15*1000);
	    			ToastUtils.show(activity, R.string.Category_failure, R.drawable.toast_err);
	    		}
	    		break;
	    	// Countdown ticks alternate between messages 2 and 3
	    	case 2:
	    		// Countdown 3 shows 3, 2 and 1 a second apart, then the tick after 1 sees 0 and
	    		// calls finishSplash.
	    		if(activity.countdown > 0)
	    		{
	    			activity.countdownText.setText(String.valueOf(activity.countdown));
	    			activity.countdown--;
	    			activity.handler.sendEmptyMessageDelayed(3, 1000);
	    		} else {
	    			activity.finishSplash();
	    		}
				break;
	    	case 3:
	    		if(activity.countdown > 0)
	    		{
	    			activity.countdownText.setText(String.valueOf(activity.countdown));
	    			activity.countdown--;
	    			activity.handler.sendEmptyMessageDelayed(2, 1000);
	    		} else {
	    			activity.finishSplash();
	    		}
	    		break;
	    	case 10:
	    		// Ends the splash at once, skipping any remaining countdown.
	    		activity.finishSplash();
	    		break;
	    	case 7:
				ToastUtils.show(activity,
						activity.getString(R.string.fail) + activity.failDetail,
						R.drawable.toast_err);
				activity.handler.sendEmptyMessageDelayed(8, 2000);
	    		break;
	    	case 8:
				// System.exit ends the whole process, not just this activity.
				System.exit(0);
	    		break;
	    	case 9:
	    		// Unlike 0 and 18, this only shows the toast and schedules no retry.
	    		ToastUtils.show(activity, R.string.Category_failure, R.drawable.toast_err);
	    		break;
    	}
    }
}
