/*
 * Drives TopicActivity and TvStationActivity against the StubServer's seed data. topics writes a
 * user name and token into preferences before it builds the screen, so each test starts from a
 * chosen login state, then waits for the three-row topic list. pick opens the station picker with
 * the given extras, waits for the stations and clicks one. The station test reads CollectDao
 * before and after to check that an update replaces the entry at its index. The grid test adds
 * stations to the seed and checks the smooth-scroll distance that the selection listener asks for.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.cyrano.tvlauncher.collect.CollectDao;
import com.cyrano.tvlauncher.dao.bean.TVSCollect;
import com.cyrano.tvlauncher.utils.PrefUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The topic screen and the TV station picker. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest extends TestSupport {

	private static TopicActivity topics(String user, String token) {
		Context app = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the activity built on the next line already sees these
		// values.
		PrefUtil.prefs(app).edit().putString("userName", user).putString("ckinfo", token).commit();
		TopicActivity a = Robolectric.buildActivity(TopicActivity.class, new Intent(app, TopicActivity.class)).setup().get();
		// Fails the test if the three topics have not arrived within 5 seconds.
		assertTrue(TestSupport.idleUntil(() -> a.listView.getCount() == 3, 5000));
		return a;
	}

	@Test
	public void chosenTopicShowsItsPictureAndCaption() {
		// Uses the server's current token for user test, so the app's account check passes.
		TopicActivity a = topics("test", TestSupport.server.state.user("test").ckinfo);
		assertEquals("热播剧集", ((android.widget.TextView) a.listView.getAdapter().getView(1, null, a.listView)).getText());
		// Clicking row 1 shows its caption and loads its picture; both happen asynchronously,
		// hence the waits.
		click(a.listView, 1);
		assertTrue(TestSupport.idleUntil(() -> a.textView.getVisibility() == View.VISIBLE, 5000));
		assertEquals("本周最热剧集", a.textView.getText().toString());
		assertTrue(TestSupport.idleUntil(() -> a.imageView.getDrawable() != null, 5000));
	}

	@Test
	public void loggedOutOrUnknownAccountGoesToUser() {
		// With no user stored, the refusal comes before any request, so one drain on the next line
		// is enough to see the toast.
		TopicActivity a = topics(null, null);
		click(a.listView, 0);
		TestSupport.idleUntil(() -> true, 0);
		assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast());
		assertEquals(UserActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// A known name with a token the server does not know; this refusal comes in the server's
		// reply, so toasted has to wait for it.
		TopicActivity b = topics("test", "bogus");
		click(b.listView, 0);
		assertTrue(TestSupport.toasted("账号信息错误"));
		assertEquals(UserActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
	}

	private static Activity pick(Intent extras, int i) {
		Context app = RuntimeEnvironment.getApplication();
		TvStationActivity a = Robolectric.buildActivity(TvStationActivity.class,
				extras.setClass(app, TvStationActivity.class)).setup().get();
		// At least twelve, not exactly twelve, because the grid test adds stations 13 to 23 to
		// this class's shared seed and may run first.
		assertTrue(TestSupport.idleUntil(() -> a.stationListView.getCount() >= 12, 5000));
		click(a.stationListView, i);
		return a;
	}

	@Test
	public void chosenStationIsSavedThenReplacedAtItsIndex() {
		CollectDao dao = CollectDao.getInstance(RuntimeEnvironment.getApplication());
		int before = dao.getCollects().size();
		// Index 90 takes station 0 and index 91 takes station 1; each choice finishes the picker.
		assertTrue(pick(new Intent().putExtra("index", 90), 0).isFinishing());
		assertTrue(pick(new Intent().putExtra("index", 91), 1).isFinishing());
		// With isUpdate, station 3 replaces what index 90 held, so the count rises by two, not
		// three.
		assertTrue(pick(new Intent().putExtra("index", 90).putExtra("isUpdate", true), 3).isFinishing());
		List<TVSCollect> all = dao.getCollects();
		assertEquals(before + 2, all.size());
		for (TVSCollect c : all) {
			if (c.getTvindex() == 90) {
				assertEquals("中央四台", c.getChannelname());
			} else if (c.getTvindex() == 91) {
				assertEquals("中央二台", c.getChannelname());
			}
		}
	}

	@Test
	public void gridScrollsOneRowOnRowStepsPastItsEdges() {
		for (int i = 13; i <= 23; i++) {
			// Each entry's value is a station name and an image path joined by a bar; 23 stations
			// give the grid rows below the visible ones.
			TestSupport.server.state.seed.setProperty("topic.station." + i, "频道" + i + "|/img/station.png");
		}
		TvStationActivity a = Robolectric.buildActivity(TvStationActivity.class).setup().get();
		GridView grid = a.stationListView;
		assertTrue(TestSupport.idleUntil(() -> grid.getCount() == 23, 5000));
		// 10 is not past 14 from the top, 16 no row step, 21 the last row (limit 20); up at the grid's start
		select(grid, 5, 10, 16, 21, 8, 3);
		// None of these selection steps asked the grid to scroll.
		assertEquals(0, shadowOf(grid).getLastSmoothScrollByDistance());
		select(grid, 10, 15);
		// Stepping from 10 to 15 is a row step down past the edge, and the test expects a scroll
		// of 152.
		assertEquals(152, shadowOf(grid).getLastSmoothScrollByDistance());
		grid.setSelection(20);
		TestSupport.idleUntil(() -> true, 0);
		// After setSelection(20) the grid has scrolled, so its first visible position is above 0.
		int top = grid.getFirstVisiblePosition();
		assertTrue(top > 0);
		select(grid, top + 6, top + 1); // a row step up near the top of a scrolled grid
		// The same distance, negative because the step goes up.
		assertEquals(-152, shadowOf(grid).getLastSmoothScrollByDistance());
	}

	/** The grid's selection moves through the positions, as the remote's arrows move it. */
	private static void select(GridView grid, int... positions) {
		for (int p : positions) {
			// Calls the listener directly with a null view, so the listener must work from the
			// position alone.
			grid.getOnItemSelectedListener().onItemSelected(grid, null, p, p);
		}
		TestSupport.idleUntil(() -> true, 0);
	}
}
