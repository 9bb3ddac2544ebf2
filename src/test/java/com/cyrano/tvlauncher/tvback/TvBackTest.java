/*
 * Tests TVBackActivity started by a plain intent. It waits for the server's two channels, picks
 * the first, waits for its three programmes and plays the third. The test checks the video URL,
 * the application's playing-programme text and the playing row's label. A second click on the
 * playing row hides the list panel, and back shows it again.
 */
package com.cyrano.tvlauncher.tvback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.TestSupport;
import com.cyrano.tvlauncher.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TV playback from the intent the system sends: channels, programmes, the playing mark. */
@RunWith(RobolectricTestRunner.class)
public class TvBackTest extends TestSupport {

	static String name(AdapterView<?> list, int i) {
		// Reads the name from a freshly built row, so it reflects the adapter's current state.
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_back_name)).getText().toString();
	}

	@Test
	public void programmePlaysIsMarkedAndGoesFullScreen() {
		TVBackActivity a = Robolectric.buildActivity(TVBackActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TVBackActivity.class)).setup().get();
		assertTrue(TestSupport.idleUntil(() -> a.channelList.getCount() == 2, 5000));
		click(a.channelList, 0);
		assertTrue(TestSupport.idleUntil(() -> a.programList.getCount() == 3, 5000));
		click(a.programList, 2);
		// The programme's video is served from the StubServer.
		assertEquals("http://127.0.0.1:8800/media/back/3.mp4", shadowOf(a.videoView).getVideoURIString());
		assertEquals("中央一台19:00新闻联播", ((MyApplication) a.getApplication()).getPlayingProgram());
		// Only the playing row carries the full-screen hint; row 0 keeps its plain name.
		assertEquals("新闻联播      （再次点击全屏显示）", name(a.programList, 2));
		assertEquals("朝闻天下", name(a.programList, 0));
		// Clicking the playing row a second time goes full screen.
		click(a.programList, 2);
		assertEquals(View.GONE, a.listPanel.getVisibility());
		a.onBackPressed();
		assertEquals(View.VISIBLE, a.listPanel.getVisibility());
	}
}
