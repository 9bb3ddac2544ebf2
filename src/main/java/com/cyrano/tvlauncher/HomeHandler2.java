/*
 * Takes messages delivered on this handler's Looper thread and passes each one, after the base
 * Handler processing, to the home activity's handleMessage.
 */
package com.cyrano.tvlauncher;

import android.os.Handler;
import android.os.Message;

class HomeHandler2 extends Handler {
    final HomeActivity activity;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * created on a thread that has one.
     */
    HomeHandler2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    	super.handleMessage(msg);
        activity.handleMessage(msg);
    }    
}
