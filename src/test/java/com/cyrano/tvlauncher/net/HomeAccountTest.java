/*
 * Tests AccountActivity, the account page inside home, reached through HomeActivityTest's helpers.
 * page waits for the recommendation list to load. open clicks a left tile and polls for the screen
 * the activity starts, because the tiles open only after the server answers a token check. The
 * second test makes the stored token invalid, stops the server to see the failure toast, starts it
 * again, and checks that the history tile opens UserActivity until a user name is stored.
 */
package com.cyrano.tvlauncher.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cyrano.tvlauncher.EmpowerActivity;
import com.cyrano.tvlauncher.HistoryActivity;
import com.cyrano.tvlauncher.HomeActivityTest;
import com.cyrano.tvlauncher.TestSupport;
import com.cyrano.tvlauncher.UserActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home's account page. */
@RunWith(RobolectricTestRunner.class)
public class HomeAccountTest extends TestSupport {

	static AccountActivity page() {
		AccountActivity page = HomeActivityTest.account(HomeActivityTest.home(1));
		assertTrue(TestSupport.idleUntil(() -> page.recommendList != null, 5000));
		return page;
	}

	/** Clicks a tile and waits for the token check's reply to open a screen. */
	static Class<?> open(AccountActivity page, int tile) {
		page.leftItems[tile].performClick();
		// A one-slot array lets the lambda record the class that it found.
		Class<?>[] next = new Class<?>[1];
		TestSupport.idleUntil(() -> (next[0] = HomeActivityTest.next(page.getActivity())) != null, 5000);
		return next[0];
	}

	@Test
	public void recommendationsFillTitlesAndTilesOpenAfterTokenCheck() {
		AccountActivity page = page();
		assertEquals(4, page.recommendList.size());
		assertEquals("热门电影", page.titleViews[0].getText().toString());
		// All four titles are filled and visible, the last one included.
		assertEquals(View.VISIBLE, page.titleViews[3].getVisibility());
		assertEquals(UserActivity.class, open(page, 0));
		assertEquals(EmpowerActivity.class, open(page, 2));
		page.leftItems[3].requestFocus();
		// The focused tile's image is checked after 300 ms of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(View.VISIBLE, page.images[3].getVisibility());
		page.leftItems[4].requestFocus();
		// Moving focus away hides the image without waiting.
		assertEquals(View.GONE, page.images[3].getVisibility());
	}

	@Test
	public void refusedTokenToastsItsCodeAndHistoryNeedsLogin() {
		AccountActivity page = page();
		// A token the server refuses, so tile 2 opens UserActivity and shows the server's expiry
		// message.
		page.preferences.edit().putString("ckinfo", "gone").commit();
		assertEquals(UserActivity.class, open(page, 2));
		assertEquals("账号信息已过期", ShadowToast.getTextOfLatestToast());
		TestSupport.stopServer();
		try {
			// Tile 0 also waits on the token check, so with the server down it can only toast a
			// failure.
			page.leftItems[0].performClick();
			assertTrue(TestSupport.toasted("请求失败"));
		} finally {
			try {
				TestSupport.startServer();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		}
		// The history tile checks only the stored user name, with no request, so the next screen
		// can be read at once.
		page.leftItems[1].performClick();
		assertEquals(UserActivity.class, HomeActivityTest.next(page.getActivity()));
		page.preferences.edit().putString("userName", "test").commit();
		page.leftItems[1].performClick();
		assertEquals(HistoryActivity.class, HomeActivityTest.next(page.getActivity()));
	}
}
