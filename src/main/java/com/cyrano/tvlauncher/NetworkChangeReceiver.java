/*
 * Updates HomeActivity's network icon when a connectivity-change broadcast arrives. It checks the
 * active network, then ethernet, Wi-Fi and mobile in turn. Each later connected type overwrites
 * the icon, so when several are connected mobile wins over Wi-Fi and Wi-Fi over ethernet.
 */
package com.cyrano.tvlauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.ikumiao.xlm.R;

class NetworkChangeReceiver extends BroadcastReceiver {

	final HomeActivity activity;

	NetworkChangeReceiver(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other broadcast action falls through and leaves the icon unchanged.
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			ConnectivityManager connectivityManager = (ConnectivityManager) activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			// The no-network icon stays only if none of the typed checks below finds a connected
			// network.
			if (networkInfo == null || !networkInfo.isConnected()) {
				// No connected network: the no-network icon
				activity.networkIcon.setImageResource(R.drawable.wifi_n);
			}
			// getNetworkInfo returns null when the device has no network of that type, hence the
			// null check before isConnected.
			NetworkInfo ethernet = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
			if (ethernet != null && ethernet.isConnected()) {
				// Use ethernet
				activity.networkIcon.setImageResource(R.drawable.enh);
			}
			NetworkInfo wifi = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifi != null && wifi.isConnected()) {
				// Use wifi
				activity.networkIcon.setImageResource(R.drawable.wifi);
			}
			NetworkInfo mobile = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobile != null && mobile.isConnected()) {
				// Use mobile network
				activity.networkIcon.setImageResource(R.drawable.mobile);
			}
		}
	}
}
