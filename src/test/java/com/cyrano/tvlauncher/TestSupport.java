package com.cyrano.tvlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helpers: the in-process server stand-in and waiting for Volley's replies on the main looper.
 */
public final class TestSupport {

	public static StubServer server;

	private TestSupport() {
	}

	public static StubServer startServer() throws Exception {
		server = StubServer.start(8800);
		return server;
	}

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
}
