/*
 * Shares one StubServer on port 8800 among the tests of each class that extends this one. It is
 * started before the class's first test and stopped after its last. The helpers drive
 * Robolectric's main looper until an asynchronous result shows up: idleUntil polls a condition,
 * toasted waits for a toast text, and launchHome walks the app from its launcher intent through
 * the splash to HomeActivity. A test that stops the server itself must start it again, because
 * stopServer sets the static field to null.
 */
package com.cyrano.tvlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.AdapterView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.cyrano.tvlauncher.utils.PrefUtil;

import stubserver.StubServer;

/**
 * Test helpers: the in-process server stand-in (started for each class that extends this one) and
 * waiting for Volley's replies on the main looper.
 */
public class TestSupport {

	public static StubServer server;

	/**
	 * Static, so each test class gets one fresh server, and its state carries over between that
	 * class's tests.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		server = StubServer.start(8800);
	}

	@AfterClass
	public static void stopServer() {
		// The null check makes a second stop do nothing, for example when a test has already
		// stopped the server.
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** Runs the main looper with short sleeps until done is true; false when the deadline passed. */
	public static boolean idleUntil(BooleanSupplier done, long millis) {
		// With millis 0 the loop makes exactly one idle pass and one check, so idleUntil(() ->
		// true, 0) serves as a single drain of the queue.
		long deadline = System.currentTimeMillis() + millis;
		while (true) {
			// Runs every main-looper task that is due now; replies posted by Volley's threads
			// arrive between passes, which is why the loop also sleeps.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > deadline) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupted wait counts as a timeout.
				return false;
			}
		}
	}

	/** The app from its launcher activity: the splash counts down, then the home that it opens, once its entries (and notice) arrived. */
	public static HomeActivity launchHome() {
		Context app = RuntimeEnvironment.getApplication();
		Activity splash = Robolectric.buildActivity(SplashActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
		Intent home = null;
		// At most 30 rounds; the loop stops as soon as the splash has started its next activity.
		for (int i = 0; i < 30 && home == null; i++) {
			// The condition never holds, so this always spends the full 100 ms of real time,
			// giving network replies time to arrive.
			idleUntil(() -> false, 100);
			// Moves the looper clock one second so the splash's timed countdown advances.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			home = shadowOf(splash).getNextStartedActivity();
		}
		HomeActivity a = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
		// Returns the activity even if its items never arrived within the 5 seconds.
		idleUntil(() -> a.items != null, 5000);
		return a;
	}

	/** The app's preferences. */
	public static SharedPreferences prefs() {
		return PrefUtil.prefs(RuntimeEnvironment.getApplication());
	}

	/** Waits until the latest toast reads text. */
	public static boolean toasted(String text) {
		return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
	}

	/** Clicks item i of a list as a user's choice does. */
	public static void click(AdapterView<?> list, int i) {
		// getView builds a fresh row for the click, and the position is passed as both the
		// position and the id.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
	}
}
