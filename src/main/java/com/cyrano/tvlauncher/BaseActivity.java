/*
 * Base of the other screens. onCreate keeps the activity as context, creates a ShutdownHandler,
 * and posts message 1 to it when a VPN is active or message 2 when the Xposed bridge class can be
 * loaded. Subclasses that play media set player; while it is set, the back key opens a confirm
 * dialog whose buttons are ExitDialogClickListener and BaseDismissListener.
 */
package com.cyrano.tvlauncher;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.net.NetworkInterface;
import java.util.Collections;

import cn.ikumiao.xlm.R;

/**
 * Base of every screen: refuses to run beside a VPN or Xposed, and asks before leaving a player.
 */
public class BaseActivity extends FragmentActivity {

	public Context context;

	/** The player of a playing screen; the exit dialog stops it. */
	public MediaPlayer player;

	public ShutdownHandler exitHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		exitHandler = new ShutdownHandler(this);
		// The VPN check comes first, so with both present only message 1 is sent.
		if (isVpnOn()) {
			exitHandler.sendEmptyMessage(1);
		} else if (isXposedLoaded()) {
			exitHandler.sendEmptyMessage(2);
		}
	}

	/** A VPN transport on the active network; before API 23 an interface named tun* or ppp* that is up. */
	boolean isVpnOn() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
			// No capabilities, as when nothing is connected, counts as no VPN.
			return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
		}
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				// Older releases are checked by interface name instead: an interface that is up
				// and named like tun0 or ppp0 counts as a VPN.
				if (ni.isUp() && (ni.getName().startsWith("tun") || ni.getName().startsWith("ppp"))) {
					return true;
				}
			}
		} catch (Exception e) {
			// no interfaces to look at
		}
		return false;
	}

	boolean isXposedLoaded() {
		try {
			// Only whether the class loads is tested; catching Throwable also turns linkage errors
			// into "not loaded".
			Class.forName("de.robv.android.xposed.XposedBridge");
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/** A playing screen asks before it closes. */
	@Override
	public void onBackPressed() {
		// Screens without a player close normally, with no dialog.
		if (player == null) {
			super.onBackPressed();
			return;
		}
		new AlertDialog.Builder(this).setMessage(R.string.start_exit_player)
				.setPositiveButton(android.R.string.ok, new ExitDialogClickListener(this))
				.setNegativeButton(android.R.string.cancel, new BaseDismissListener(this)).show();
	}
}
