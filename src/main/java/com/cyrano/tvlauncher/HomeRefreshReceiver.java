/*
 * Broadcast receiver that calls HomeActivity.refreshHome on every broadcast delivered to it; the
 * intent's action and extras are ignored.
 */
package com.cyrano.tvlauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeRefreshReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    HomeRefreshReceiver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.refreshHome();
    }
}
