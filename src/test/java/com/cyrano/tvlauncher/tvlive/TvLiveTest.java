/*
 * Tests TVLivePlayer. The first test creates an empty libutp.so in the files dir and points
 * nativeLibraryDir at that dir so that libImp finds it. It then waits for the first channel to
 * play and walks through source, class, channel, a DPAD step and the exit dialog. The second test
 * swaps the seed's first TV list for one whose link cannot be read, expects the error toast, and
 * restores the seed in finally.
 */
package com.cyrano.tvlauncher.tvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cyrano.tvlauncher.TestSupport;

import java.io.File;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The TV live player from the intent the system sends: lists, XML channels, menus, library, exit, a list that cannot be read. */
@RunWith(RobolectricTestRunner.class)
public class TvLiveTest extends TestSupport {

	static String row(AdapterView<?> list, int i) {
		return ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
	}

	@Test
	public void channelsFromTheXmlPlayAndExitAsks() throws Exception {
		File lib = new File(RuntimeEnvironment.getApplication().getFilesDir(), "libutp.so");
		// nativeLibraryDir is set to the files dir, so the library path found should be the file
		// created on the next line.
		RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = lib.getParent();
		lib.createNewFile();
		// MAIN_FOUCS is static and keeps its value between activities, so it is reset before the
		// player is built.
		TVLivePlayer.MAIN_FOUCS = 0;
		TVLivePlayer a = Robolectric.buildActivity(TVLivePlayer.class,
				new Intent(RuntimeEnvironment.getApplication(), TVLivePlayer.class)).setup().get();
		assertTrue(TestSupport.idleUntil(() -> shadowOf(a.videoView).getVideoURIString() != null
				&& a.libImp.getLibPath() != null, 5000));
		assertEquals("http://127.0.0.1:8800/media/tv/cctv1a.m3u8", shadowOf(a.videoView).getVideoURIString());
		assertEquals(lib.getPath(), a.libImp.getLibPath());
		assertEquals("默认列表", row(a.mainList, 0));
		assertEquals("卫视", row(a.classList, 1));
		// The first class row's text colour is checked against a fixed ARGB value.
		assertEquals(0xFFFFA000, ((TextView) a.classList.getAdapter().getView(0, null, a.classList)).getCurrentTextColor());
		// Source row 1 switches the playing channel to its second link.
		click(a.sourceList, 1);
		assertEquals("http://127.0.0.1:8800/media/tv/cctv1b.m3u8", shadowOf(a.videoView).getVideoURIString());
		click(a.classList, 1);
		assertEquals("004  浙江卫视", row(a.channelList, 1));
		click(a.channelList, 1);
		assertEquals("浙江卫视", a.titleView.getText().toString());
		// DPAD down moves to the next channel in the class, whose link is the hunan stream.
		a.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
		assertEquals("http://127.0.0.1:8800/media/tv/hunan.m3u8", shadowOf(a.videoView).getVideoURIString());
		a.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The finish after the exit dialog's confirm is awaited, not assumed.
		assertTrue(TestSupport.idleUntil(a::isFinishing, 2000));
	}

	@Test
	public void unreadableChannelFileToasts() {
		Properties seed = TestSupport.server.state.seed;
		String list = seed.getProperty("players.tvlist.1");
		// The list keeps its name|link form, but its link cannot be read.
		seed.setProperty("players.tvlist.1", "坏列表|:1/channels.xml");
		try {
			Robolectric.buildActivity(TVLivePlayer.class, new Intent(RuntimeEnvironment.getApplication(), TVLivePlayer.class)).setup();
			assertTrue(TestSupport.toasted("亲爱的用户,您后台配置的数据有误!"));
		} finally {
			// Restores the seed for the class's other tests, which share the server.
			seed.setProperty("players.tvlist.1", list);
		}
	}
}
