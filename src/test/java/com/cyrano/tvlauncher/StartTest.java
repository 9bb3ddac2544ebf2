/*
 * Follows the app's launch. The launcher intent opens the splash, which fetches a config from the
 * server, stores it in preferences, counts down three seconds on the main looper and opens the
 * home. Other tests end the countdown early with skip or an image click, make the server refuse,
 * take the network away or report a VPN, and confirm a video player's exit dialog. Time moves only
 * when seconds() idles the main looper, so the countdown and retry checks depend on exactly how
 * much time is advanced.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.VideoView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.vod.VideoPlayerActivity;
import com.cyrano.tvlauncher.vod.VodTypeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.StartActions;

/** The launch (config, splash, countdown, home), skip and image clicks, the environment check and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestSupport {

	private static SplashActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher intent the manifest declares must lead to the splash.
		assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
	}

	private static void seconds(int s) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
	}

	private static Intent started(SplashActivity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	private static ConnectivityManager cm() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Test
	public void launchStoresConfigCountsDownAndOpensHome() {
		SplashActivity a = launch();
		assertTrue(TestSupport.idleUntil(() -> a.imageUrl != null, 5000));
		assertEquals("http://127.0.0.1:8800/img/splash.png", a.imageUrl);
		assertEquals("3", a.countdownText.getText().toString());
		assertEquals(1, (int) PrefUtil.get(a, "ue", 0));
		assertFalse(PrefUtil.get(a, "Authorization", "").isEmpty());
		assertEquals(1, (int) PrefUtil.get(a, "Topic", 0));
		assertEquals(2, (int) PrefUtil.get(a, "login_type", 0));
		// After two seconds the text reads "1" and nothing has started. The third second starts
		// the home and finishes the splash.
		seconds(1);
		seconds(1);
		assertEquals("1", a.countdownText.getText().toString());
		assertNull(started(a));
		seconds(1);
		assertEquals(HomeActivity.class.getName(), started(a).getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void skipAndImageClickEndTheCountdown() {
		for (int view : new int[] {R.id.splash_skip, R.id.splash_image}) {
			SplashActivity a = launch();
			assertTrue(TestSupport.idleUntil(() -> a.imageUrl != null, 5000));
			// Either view ends the countdown, yet the home starts only after one more second of
			// looper time.
			a.findViewById(view).performClick();
			assertNull(started(a));
			seconds(1);
			assertEquals(HomeActivity.class.getName(), started(a).getComponent().getClassName());
		}
	}

	@Test
	public void refusalToastsReasonAndQueuesExit() {
		// StartActions.refusal makes the server refuse with that reason, and the splash toasts it
		// with a prefix. It is reset in finally so that other tests get the normal config.
		StartActions.refusal = "设备未授权";
		try {
			SplashActivity a = launch();
			assertTrue(TestSupport.idleUntil(() -> a.handler.hasMessages(8), 5000));
			// Removes queued message 8 so that it does not run when the looper next idles.
			a.handler.removeMessages(8);
			assertEquals("失败：设备未授权", ShadowToast.getTextOfLatestToast());
			assertNull(a.imageUrl);
		} finally {
			StartActions.refusal = null;
		}
	}

	@Test
	public void noNetworkRetriesEvery15Seconds() {
		// Kept so the test can restore the connection later.
		NetworkInfo connected = cm().getActiveNetworkInfo();
		shadowOf(cm()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
		SplashActivity a = launch();
		// The first attempt fails at once. After 15 seconds a retry toasts the network failure and
		// queues message 18 again. Once the network is back, the next retry 15 seconds later loads
		// the config and queues no further 18.
		assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
		seconds(15);
		assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
		assertTrue(a.handler.hasMessages(18));
		shadowOf(cm()).setActiveNetworkInfo(connected);
		seconds(15);
		assertFalse(a.handler.hasMessages(18));
		assertTrue(TestSupport.idleUntil(() -> a.imageUrl != null, 5000));
	}

	@Test
	public void vpnToastsAndQueuesShutdown() {
		NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
		shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
		// A VPN transport on the active network makes the splash toast and queue message 3 on
		// exitHandler. The message is removed before any idling so that it never runs.
		shadowOf(cm()).setNetworkCapabilities(cm().getActiveNetwork(), caps);
		SplashActivity a = launch();
		assertTrue(a.exitHandler.hasMessages(3));
		a.exitHandler.removeMessages(3);
		assertEquals("请关闭VPN", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitDialogOfAPlayerStopsItAndFinishes() {
		Context app = RuntimeEnvironment.getApplication();
		VodTypeActivity category = Robolectric.buildActivity(VodTypeActivity.class,
				new Intent(app, VodTypeActivity.class).putExtra("TYPE", "MOVIE").putExtra("TYPENAME", "电影")).setup().get();
		GridView videos = (GridView) category.findViewById(R.id.vod_grid);
		// The MOVIE category lists three videos, and the first one is opened.
		assertTrue(TestSupport.idleUntil(() -> videos.getCount() == 3, 5000));
		click(videos, 0);
		VideoPlayerActivity a = Robolectric.buildActivity(VideoPlayerActivity.class,
				shadowOf(category).getNextStartedActivity()).setup().get();
		VideoView view = (VideoView) a.findViewById(R.id.video_view);
		assertTrue(TestSupport.idleUntil(() -> shadowOf(view).getVideoURIString() != null, 5000));
		// a device's VideoView hands its prepared, playing player to the screen; Robolectric's makes none
		MediaPlayer mp = new MediaPlayer();
		shadowOf(mp).setState(ShadowMediaPlayer.State.STARTED);
		// Hands the started player to the screen's prepared listener so that the exit dialog has a
		// player to stop.
		shadowOf(view).getOnPreparedListener().onPrepared(mp);
		a.onBackPressed();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button closes the dialog and keeps the screen. The positive button stops
		// the player and finishes the screen.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		seconds(0);
		assertFalse(d.isShowing() || a.isFinishing());
		a.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		seconds(0);
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(mp).getState());
		assertTrue(a.isFinishing());
	}
}
