/*
 * Checks the rules the settings screens depend on. Option rows wrap from the last value to the
 * first and back, both on arrow clicks and on D-pad keys. Check-in and redemption show the
 * server's answers, and a stale token sends the user to login. A wallpaper whose file cannot be
 * fetched is never saved. Each screen is built directly rather than opened from the home.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import cn.ikumiao.xlm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.SettingsActions;

/** The rules the settings screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SettingRulesTest extends TestSupport {

	@Test
	public void rowsCycleAtBothEnds() {
		OtherActivity o = Robolectric.buildActivity(OtherActivity.class).setup().get();
		View row = o.findViewById(R.id.other_boot);
		// The boot row has two values, so stepping back from the first wraps to the last, and
		// every further step flips between them.
		row.findViewById(R.id.option_prev).performClick();
		assertEquals("开启", o.optionText.getText().toString());
		o.rightArrow.performClick();
		assertEquals("关闭", o.optionText.getText().toString());
		// key() sends a down and an up event, the same path a remote control takes.
		SettingScreensTest.key(row.findViewById(R.id.option_prev), KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals("开启", o.optionText.getText().toString());
		SettingScreensTest.key(row.findViewById(R.id.option_next), KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("关闭", o.optionText.getText().toString());
		SettingPlayActivity p = Robolectric.buildActivity(SettingPlayActivity.class).setup().get();
		p.findViewById(R.id.play_theme).findViewById(R.id.option_prev).performClick();
		assertEquals("炫彩", p.themeText.getText());
		SettingScreensTest.key(p.themeText, KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("经典", p.themeText.getText());
		p.findViewById(R.id.play_key).findViewById(R.id.option_prev).performClick();
		assertEquals("呼出菜单", p.playValue.getText());
		// On play_next, a step back followed by a step forward returns to the starting value.
		p.findViewById(R.id.play_next).findViewById(R.id.option_prev).performClick();
		p.findViewById(R.id.play_next).findViewById(R.id.option_next).performClick();
		assertEquals("开启", p.playKeyValue.getText());
		SettingScreensTest.key(p.optionValueView, KeyEvent.KEYCODE_DPAD_LEFT);
		p.findViewById(R.id.play_decoding).findViewById(R.id.option_next).performClick();
		assertEquals("硬解码", p.optionValueView.getText());
	}

	@Test
	public void checkInAndRedeemCodes() {
		SettingActActvity a = Robolectric.buildActivity(SettingActActvity.class).setup().get();
		a.findViewById(R.id.act_sign).performClick();
		assertTrue(TestSupport.idleUntil(() -> a.promptView.getVisibility() == View.VISIBLE, 5000));
		a.findViewById(R.id.act_close).performClick();
		assertEquals(View.GONE, a.promptView.getVisibility());
		a.findViewById(R.id.act_login).performClick();
		assertEquals(UserActivity.class, shadowOf(shadowOf(a).getNextStartedActivity()).getIntentClass());

		// The first check-in succeeds and adds 5 points; a second one on the same day is refused.
		// Redeeming item 2 fails for lack of points, so the server total stays at 105 (100 plus
		// 5).
		TestSupport.prefs().edit().putString("ckinfo", TestSupport.server.state.user("test").ckinfo).commit();
		a.submit();
		assertTrue(toasted("签到成功获得5积分!"));
		a.submit();
		assertTrue(toasted("失败：今天已签到"));
		a.fidInput.setText("2");
		a.onActionClick();
		assertTrue(toasted("失败：积分不足"));
		assertEquals(105, TestSupport.server.state.user("test").fen);

		// A token the server does not hold brings the account-error toast and a login screen, and
		// this screen finishes.
		TestSupport.prefs().edit().putString("ckinfo", "stale").commit();
		a.submit();
		assertTrue(toasted("失败：账号信息错误"));
		Intent login = shadowOf(a).getNextStartedActivity();
		assertEquals(UserActivity.class, shadowOf(login).getIntentClass());
		assertTrue(a.isFinishing());
		TestSupport.stopServer();
		// A new screen built while the server is stopped gets the request-failure toast.
		SettingActActvity b = Robolectric.buildActivity(SettingActActvity.class).setup().get();
		b.submit();
		assertTrue(toasted("请求失败"));
	}

	// a chosen wallpaper whose file the server lacks is not used by the home
	@Test
	public void missingWallpaperFileIsNotUsed() throws Exception {
		// Starts the server if no server is held, so this test can run on its own.
		if (TestSupport.server == null) {
			TestSupport.startServer();
		}
		// Replaced under the list's own lock with a single entry whose image path the server does
		// not serve.
		synchronized (SettingsActions.wallpapers) {
			SettingsActions.wallpapers.clear();
			SettingsActions.wallpapers.add("无|/img/none.png");
		}
		SettingWallpaperActivity a = Robolectric.buildActivity(SettingWallpaperActivity.class).setup().get();
		assertTrue(TestSupport.idleUntil(() -> a.gridView.getAdapter() != null, 5000));
		a.gridView.performItemClick(null, 0, 0);
		// The condition never holds, so this spends the full second and lets the attempted
		// download end before the preference is checked.
		TestSupport.idleUntil(() -> false, 1000);
		assertFalse(TestSupport.prefs().contains("wallpaperFileName"));
	}
}
