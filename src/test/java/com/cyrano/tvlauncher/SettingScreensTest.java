/*
 * Opens each settings screen the way a user does, by clicking a home tile or button, and checks
 * what the screen shows and saves. home() sets Topic 1 so the right settings panel exists, then
 * waits until its icons and a token are there. open() clicks, checks the target class of the
 * queued intent and builds that screen from it. key() sends a down and an up event, and text()
 * reads a text view. Tiles are found by index into rightPanel.iconViews, so reordering the panel
 * changes which screen each test opens.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.ikumiao.xlm.R;


import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The settings screens opened from the home's settings tiles and buttons. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest extends TestSupport {

	static HomeActivity home() {
		// login_type 2 is the value the launch config stores, as StartTest checks.
		prefs().edit().putInt("ue", 1).putInt("Topic", 1).putInt("login_type", 2).commit();
		HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertTrue(TestSupport.idleUntil(() -> a.rightPanel.iconViews != null && prefs().contains("ckinfo"), 5000));
		return a;
	}

	/** Clicks the home's view and starts the screen it asked for. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> open(HomeActivity home, View v, Class<T> cls) {
		v.performClick();
		Intent i = shadowOf(home).getNextStartedActivity();
		// Checks the target before building it, so a wrong tile fails here rather than inside the
		// wrong screen.
		assertEquals(cls, shadowOf(i).getIntentClass());
		return Robolectric.buildActivity(cls, i).setup();
	}

	static void key(View v, int code) {
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void playSettingsCycleAndAreSaved() {
		HomeActivity home = home();
		ActivityController<SettingPlayActivity> c = open(home, home.rightPanel.iconViews[2], SettingPlayActivity.class);
		SettingPlayActivity a = c.get();
		// Moving right from the default theme gives the next theme and toasts success at once.
		key(a.themeText, KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("简约", a.themeText.getText());
		assertEquals("主题设置成功", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.play_decoding).findViewById(R.id.option_next).performClick();
		a.findViewById(R.id.play_key).findViewById(R.id.option_next).performClick();
		key(a.playKeyValue, KeyEvent.KEYCODE_DPAD_LEFT);
		// Each of the four choices moved one step from 0, so all four stored values read 1 once
		// the screen is destroyed.
		c.pause().stop().destroy();
		assertEquals(1, prefs().getInt("Play_theme", -1));
		assertEquals(1, prefs().getInt("Play_decoding", -1));
		assertEquals(1, prefs().getInt("Play_key", -1));
		assertEquals(1, prefs().getInt("Play_next", -1));
		// A new instance, opened this time from the home's play button, reads the saved values
		// back.
		SettingPlayActivity again = open(home, home.findViewById(R.id.home_play), SettingPlayActivity.class).get();
		assertEquals("软解码", again.optionValueView.getText());
		assertEquals("关闭", again.playKeyValue.getText());
	}

	@Test
	public void otherSettingCyclesAndIsSaved() {
		HomeActivity home = home();
		ActivityController<OtherActivity> c = open(home, home.rightPanel.iconViews[5], OtherActivity.class);
		key(c.get().optionText, KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("开启", c.get().optionText.getText().toString());
		// The boot setting has already been written when the screen is paused.
		c.pause();
		assertEquals(1, prefs().getInt("Boot_start", -1));
	}

	@Test
	public void checkInAndRedeem() {
		HomeActivity home = home();
		// Starts the user at 100 points. Signing in adds 5, giving 105, and redeeming item 1
		// leaves 55, so it costs 50 while vip stays 0.
		prefs().edit().putString("ckinfo", TestSupport.server.state.user("test").ckinfo).putString("fen", "100").commit();
		SettingActActvity a = open(home, home.rightPanel.iconViews[6], SettingActActvity.class).get();
		assertTrue(TestSupport.idleUntil(() -> text(a, R.id.act_info).contains("观影券"), 5000));
		assertEquals("我的积分：100", text(a, R.id.act_points));
		a.findViewById(R.id.act_sign).performClick();
		assertTrue(TestSupport.toasted("签到成功获得5积分!"));
		assertTrue(TestSupport.idleUntil(() -> text(a, R.id.act_points).equals("我的积分：105"), 5000));
		a.fidInput.setText("1");
		a.findViewById(R.id.act_redeem).performClick();
		assertTrue(TestSupport.toasted("兑换成功"));
		assertEquals(55, TestSupport.server.state.user("test").fen);
		assertEquals(0, TestSupport.server.state.user("test").vip);
	}

	@Test
	public void invitationInfo() {
		HomeActivity home = home();
		prefs().edit().putString("ckinfo", TestSupport.server.state.user("test").ckinfo).commit();
		SettingInvActivity a = open(home, home.rightPanel.iconViews[1], SettingInvActivity.class).get();
		// The invitation text must report 3 invited users and 30 points earned.
		assertTrue(TestSupport.idleUntil(() -> text(a, R.id.inv_info).contains("已邀请：3 人\n获得积分：30"), 5000));
	}

	@Test
	public void chosenWallpaperIsDownloadedForTheHome() {
		HomeActivity home = home();
		SettingWallpaperActivity a = open(home, home.findViewById(R.id.home_wallpaper), SettingWallpaperActivity.class).get();
		assertTrue(TestSupport.idleUntil(() -> a.gridView.getAdapter() != null, 5000));
		assertEquals(3, a.gridView.getAdapter().getCount());
		// Picking position 1 toasts success at once. The test then waits for the preference to
		// name wallpaper2.png and finds a non-empty file under that name.
		a.gridView.performItemClick(null, 1, 1);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		assertTrue(TestSupport.idleUntil(() -> "wallpaper2.png".equals(prefs().getString("wallpaperFileName", "")), 5000));
		assertTrue(new File(a.getFilesDir(), "wallpaper2.png").length() > 0);
	}

	@Test
	public void remoteScreenOpens() {
		HomeActivity home = home();
		Activity a = open(home, home.rightPanel.iconViews[0], SettingRemoteActivity.class).get();
		assertTrue(text(a, R.id.remote_info).contains("方向键"));
	}

	@Test
	public void aboutShowsInfoAndUpdate() {
		HomeActivity home = home();
		AboutActivity a = open(home, home.findViewById(R.id.home_about), AboutActivity.class).get();
		// The update text becomes visible only after the version check answers, so the test waits
		// for it.
		assertTrue(TestSupport.idleUntil(() -> a.updateText.getVisibility() == View.VISIBLE, 5000));
		assertEquals("电视桌面：直播、点播与应用管理。", text(a, R.id.about_info));
		assertEquals("发现新版本 1.1：修复已知问题", a.updateText.getText().toString());
	}
}
