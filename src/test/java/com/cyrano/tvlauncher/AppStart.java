/*
 * Runs the whole app under Robolectric as a manual smoke run. It starts the stub server, builds
 * the splash activity from the launch intent and pumps the main looper until the splash starts
 * another activity. It then builds HomeActivity from that intent and dumps its view tree. The
 * server is stopped in finally, even when a step throws.
 */
package com.cyrano.tvlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start command: starts the server stand-in on port 8800, runs the app from its
 * launcher activity until the splash has led to the home screen, and prints what the screen shows
 * (saving target/home.png where the machine renders one). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		StubServer server = StubServer.start(8800);
		try {
			Context app = RuntimeEnvironment.getApplication();
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
			Intent next = null;
			// Polls at most 60 rounds. Each round gives background work up to 100 ms and moves the
			// main looper's clock on by one second, so a delayed start from the splash can fire
			// within about a minute of simulated time.
			for (int i = 0; i < 60 && next == null; i++) {
				TestSupport.idleUntil(() -> false, 100);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				next = shadowOf(splash).getNextStartedActivity();
			}
			System.out.println("splash led to: " + (next == null ? "nothing" : next.getComponent().getClassName()));
			if (next == null) {
				// With no started activity there is nothing to render, so the run ends after
				// printing that.
				return;
			}
			Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
			TestSupport.idleUntil(() -> false, 3000);
			System.out.println("---- " + home.getClass().getSimpleName() + " shows:");
			print(home.getWindow().getDecorView(), "");
			// Drawing into a bitmap yields real pixels only in native graphics mode, so the PNG is
			// written only then.
			if (GraphicsMode.Mode.NATIVE.name().equals(System.getProperty("robolectric.graphicsMode"))) {
				View root = home.getWindow().getDecorView();
				// The decor view is measured and laid out at exactly 1280x720, so the drawn image
				// always has that size.
				root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
				root.layout(0, 0, 1280, 720);
				Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
				root.draw(new Canvas(bitmap));
				try (FileOutputStream out = new FileOutputStream("target/home.png")) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("saved target/home.png");
			}
		} finally {
			server.stop();
		}
	}

	/**
	 * Prints one line per visible view, depth-first, indented two spaces per level, with its
	 * class, its id name when it has one, and its text for TextViews. A view that is not VISIBLE
	 * is skipped together with all its children.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String name = "";
		try {
			// Ids of 0 or below, such as View.NO_ID, are not looked up.
			name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
		} catch (RuntimeException e) {
			// an id made at run time has no name
		}
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + (name.isEmpty() ? "" : " #" + name) + text);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
