package com.cyrano.tvlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.AdapterView;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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

	@BeforeClass
	public static void startServer() throws Exception {
		server = StubServer.start(8800);
	}

	@AfterClass
	public static void stopServer() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** Runs the main looper with short sleeps until done is true; false when the deadline passed. */
	public static boolean idleUntil(BooleanSupplier done, long millis) {
		long deadline = System.currentTimeMillis() + millis;
		while (true) {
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
				return false;
			}
		}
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
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
	}
}
