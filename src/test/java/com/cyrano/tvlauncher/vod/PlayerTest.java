/*
 * Drives the on-demand player and the live player under Robolectric against the test server from
 * TestSupport, and checks which stream URL the shadowed VideoView was last given after keys, menu
 * clicks and completion callbacks. Menu and option rows are judged highlighted or not by the text
 * colour of a freshly built row. The episode, line, zoom and auto-next checks in the first test
 * each depend on the state the step before left, so their order matters.
 */
package com.cyrano.tvlauncher.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrano.tvlauncher.TestSupport;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.vod.db.Album;
import com.cyrano.tvlauncher.vod.db.AlbumDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video player and the live player, their menus and highlighted rows. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends TestSupport {
	/**
	 * Prefix of every stream URL the server hands out; each playing() assertion is built on it.
	 */
	static final String MEDIA = "http://127.0.0.1:8800/media/";

	/**
	 * Gives the URI the Robolectric shadow recorded when the activity set a stream, or null before
	 * any was set, which is what the idleUntil polls wait on.
	 */
	static String playing(android.widget.VideoView v) {
		return shadowOf(v).getVideoURIString();
	}

	/**
	 * Builds a new row view from the adapter on each call, so it shows the adapter's current
	 * choice rather than whatever view is on screen; a row counts as highlighted only when its
	 * text colour is exactly 0xFFFFA000.
	 */
	static boolean focused(ListView list, int row) {
		return ((TextView) list.getAdapter().getView(row, null, list)).getCurrentTextColor() == 0xFFFFA000;
	}

	@Test
	public void videoPlaysIsRecordedAndMenuChoicesApply() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("ID", "4");
		TestSupport.prefs().edit().putInt("Play_decoding", 1).commit();
		VideoPlayerActivity a = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
		assertEquals(1, VideoPlayerActivity.decodeIndex); // the play settings' decoding
		// The stream is set only once the video's details arrive in the background, so this polls
		// for up to 5000 ms instead of asserting at once.
		assertTrue(TestSupport.idleUntil(() -> playing(a.videoView) != null, 5000));
		assertEquals(MEDIA + "v4/l1/e1.mp4", playing(a.videoView));
		// Type 2 albums are the playing records, kept latest first, so row 0 is the video just
		// opened.
		Album album = new AlbumDao(a).queryByType(2).get(0);
		assertEquals("4", album.getAlbumId());
		assertEquals("长安月下", album.getName());
		assertEquals("TV", album.getAlbumType());
		a.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		// The second half checks that OK only paused and did not also open the episode panel.
		assertTrue(!a.videoView.isPlaying() && a.episodePanel.getVisibility() != View.VISIBLE); // OK key pauses
		a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(View.VISIBLE, a.menuPanel.getVisibility());
		click(a.menuList, 0); // episodes
		assertEquals(12, a.optionList.getCount());
		shadowOf(a.videoView).getOnPreparedListener().onPrepared(new MediaPlayer()); // as a device's VideoView does
		// Row 2 is the third episode, so the URL moves from e1 to e3.
		click(a.optionList, 2);
		assertEquals(MEDIA + "v4/l1/e3.mp4", playing(a.videoView));
		assertNull(a.player); // the new stream released the old player: none until it is prepared
		assertTrue(focused(a.optionList, 2) && !focused(a.optionList, 0));
		click(a.menuList, 2); // lines
		// Changing the line keeps the episode: l1/e3 becomes l2/e3.
		click(a.optionList, 1);
		assertEquals(MEDIA + "v4/l2/e3.mp4", playing(a.videoView));
		assertTrue(focused(a.optionList, 1));
		// Menu row 5 is zoom, and its option row 2 gives a scale of 0.8 on the view.
		click(a.menuList, 5); // zoom 80%
		click(a.optionList, 2);
		assertEquals(0.8f, a.videoView.getScaleX(), 0.001f);
		// Completion moves to the next episode on the current line: e3 becomes e4.
		shadowOf(a.videoView).getOnCompletionListener().onCompletion(null);
		assertEquals(MEDIA + "v4/l2/e4.mp4", playing(a.videoView));
		PrefUtil.prefs(a).edit().putInt("Play_next", 1).commit(); // auto next turned off in the play settings
		// With auto-next turned off, the same completion leaves the URL at e4.
		shadowOf(a.videoView).getOnCompletionListener().onCompletion(null);
		assertEquals(MEDIA + "v4/l2/e4.mp4", playing(a.videoView));
		a.onBackPressed();
		assertEquals(View.GONE, a.menuPanel.getVisibility());
	}

	@Test
	public void liveChannelsPlatformsAndSources() {
		// These indices are static, so values left by another test would carry into this activity;
		// zeroing them fixes the start at platform 0, channel 0, source 0, which gives cctv1a.
		LivePlayerActivity.platformIndex = LivePlayerActivity.currentChannelIndex = LivePlayerActivity.sourceIndex = 0;
		LivePlayerActivity a = Robolectric.buildActivity(LivePlayerActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity.class)).setup().get();
		assertTrue(TestSupport.idleUntil(() -> playing(a.videoView) != null, 5000));
		assertEquals(MEDIA + "live/cctv1a.m3u8", playing(a.videoView));
		// DPAD_DOWN steps to the next channel of the current platform, changing the title and
		// moving the highlight from row 0 to row 1.
		a.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
		assertEquals("中央二台", a.titleView.getText().toString());
		assertTrue(focused(a.channelList, 1) && !focused(a.channelList, 0));
		click(a.platformList, 1);
		assertTrue(focused(a.platformList, 1));
		click(a.channelList, 1);
		assertEquals(MEDIA + "live/zhejiang.m3u8", playing(a.videoView));
		// A channel's sources come joined in one url, so this channel's options list has two rows.
		click(a.menuList, 0); // sources of the channel
		assertEquals(2, a.optionList.getCount());
		click(a.optionList, 1);
		assertEquals(MEDIA + "live/zhejiang2.m3u8", playing(a.videoView));
		assertTrue(focused(a.optionList, 1) && !focused(a.optionList, 0));
		// opened again once the server's list lost 卫视 (its rows end at the gap): the first platform
		TestSupport.server.state.seed.remove("players.live.3");
		// The static indices are not reset here, so the new activity starts from the values the
		// clicks above left, checked against the shorter list.
		LivePlayerActivity again = Robolectric.buildActivity(LivePlayerActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity.class)).setup().get();
		assertTrue(TestSupport.idleUntil(() -> playing(again.videoView) != null, 5000));
		assertEquals(MEDIA + "live/cctv2.m3u8", playing(again.videoView));
	}
}
