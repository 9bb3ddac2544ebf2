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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 33-34: the topic screen and the TV station picker. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest extends TestSupport {

	private static TopicActivity topics(String user, String token) {
		Context app = RuntimeEnvironment.getApplication();
		PrefUtil.prefs(app).edit().putString("userName", user).putString("ckinfo", token).commit();
		TopicActivity a = Robolectric.buildActivity(TopicActivity.class, new Intent(app, TopicActivity.class)).setup().get();
		assertTrue(TestSupport.idleUntil(() -> a.listView.getCount() == 3, 5000));
		return a;
	}

	@Test
	public void chosenTopicShowsItsPictureAndCaption() {
		TopicActivity a = topics("test", TestSupport.server.state.user("test").ckinfo);
		assertEquals("热播剧集", ((android.widget.TextView) a.listView.getAdapter().getView(1, null, a.listView)).getText());
		click(a.listView, 1);
		assertTrue(TestSupport.idleUntil(() -> a.textView.getVisibility() == View.VISIBLE, 5000));
		assertEquals("本周最热剧集", a.textView.getText().toString());
		assertTrue(TestSupport.idleUntil(() -> a.imageView.getDrawable() != null, 5000));
	}

	@Test
	public void loggedOutOrUnknownAccountGoesToUser() {
		TopicActivity a = topics(null, null);
		click(a.listView, 0);
		TestSupport.idleUntil(() -> true, 0);
		assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast());
		assertEquals(UserActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		TopicActivity b = topics("test", "bogus");
		click(b.listView, 0);
		assertTrue(TestSupport.toasted("账号信息错误"));
		assertEquals(UserActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
	}

	private static Activity pick(Intent extras, int i) {
		Context app = RuntimeEnvironment.getApplication();
		TvStationActivity a = Robolectric.buildActivity(TvStationActivity.class,
				extras.setClass(app, TvStationActivity.class)).setup().get();
		assertTrue(TestSupport.idleUntil(() -> a.stationListView.getCount() == 12, 5000));
		click(a.stationListView, i);
		return a;
	}

	@Test
	public void chosenStationIsSavedThenReplacedAtItsIndex() throws Exception {
		java.lang.reflect.Field instance = CollectDao.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null); // the singleton outlives Robolectric's per-test database
		CollectDao dao = CollectDao.getInstance(RuntimeEnvironment.getApplication());
		int before = dao.getCollects().size();
		assertTrue(pick(new Intent().putExtra("index", 90), 0).isFinishing());
		assertTrue(pick(new Intent().putExtra("index", 91), 1).isFinishing());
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
		TvStationActivity a = Robolectric.buildActivity(TvStationActivity.class).setup().get();
		List<Integer> scrolls = new ArrayList<>();
		int[] first = {0};
		GridView grid = new GridView(a) {
			@Override
			public void smoothScrollBy(int distance, int duration) {
				scrolls.add(distance);
			}

			@Override
			public int getFirstVisiblePosition() {
				return first[0];
			}

			@Override
			public int getCount() {
				return 23;
			}
		};
		a.setContentView(grid);
		a.stationListView = grid;
		TvStationScrollListener listener = new TvStationScrollListener(a);
		// down: 15 is a row step past 14 before the last row (limit 20), 16 is no row step, 21 is the last row
		for (int p : new int[] {5, 10, 15, 16, 21}) {
			listener.onItemSelected(grid, null, p, p);
		}
		first[0] = 15; // up: 16 is near the top; at the grid's start 3 is not scrolled
		listener.onItemSelected(grid, null, 16, 16);
		first[0] = 0;
		listener.onItemSelected(grid, null, 8, 8);
		listener.onItemSelected(grid, null, 3, 3);
		TestSupport.idleUntil(() -> true, 0);
		assertEquals(Arrays.asList(152, -152), scrolls);
	}
}
