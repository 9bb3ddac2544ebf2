/*
 * Tests SettingsFragment inside home. With login_type 2, each of the eight icon tiles opens the
 * screen at the same position in the screens array, and focusing a tile shows its background and
 * the home's focus frame. With login_type 0 and Settings_page 1, the invitation tile's parent is
 * hidden and only the even tiles open screens. Settings_page is also read at click time: set back
 * to 0, tile 1 shows a toast instead of opening a screen.
 */
package com.cyrano.tvlauncher.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.AboutActivity;
import com.cyrano.tvlauncher.ClearActivity;
import com.cyrano.tvlauncher.HomeActivity;
import com.cyrano.tvlauncher.HomeActivityTest;
import com.cyrano.tvlauncher.OtherActivity;
import com.cyrano.tvlauncher.SettingActActvity;
import com.cyrano.tvlauncher.SettingInvActivity;
import com.cyrano.tvlauncher.SettingPlayActivity;
import com.cyrano.tvlauncher.SettingRemoteActivity;
import com.cyrano.tvlauncher.SettingWallpaperActivity;
import com.cyrano.tvlauncher.TestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home's settings page. */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest extends TestSupport {

	@Test
	public void eightTilesOpenTheirScreensAndFocusShowsFrame() {
		// login_type 2 makes the invitation tile open SettingInvActivity rather than being
		// refused.
		TestSupport.prefs().edit().putInt("login_type", 2).commit();
		HomeActivity home = HomeActivityTest.home(1);
		SettingsFragment page = HomeActivityTest.settings(home);
		Class<?>[] screens = { SettingRemoteActivity.class, SettingInvActivity.class, SettingPlayActivity.class,
				ClearActivity.class, SettingWallpaperActivity.class, OtherActivity.class, SettingActActvity.class,
				AboutActivity.class };
		for (int i = 0; i < 8; i++) {
			page.iconViews[i].performClick();
			assertEquals(screens[i], HomeActivityTest.next(home));
		}
		((ViewPager) home.findViewById(R.id.home_pager)).setCurrentItem(1, false);
		page.iconViews[5].requestFocus();
		// The tile background and focus frame are checked after 300 ms of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(View.VISIBLE, page.bgImages[5].getVisibility());
		assertEquals(View.VISIBLE, home.focusFrame.getVisibility());
	}

	@Test
	public void invitationNeedsLoginTypeTwoAndPageModeOneHasFourTiles() {
		TestSupport.prefs().edit().putInt("login_type", 0).putInt("Settings_page", 1).commit();
		HomeActivity home = HomeActivityTest.home(1);
		SettingsFragment page = HomeActivityTest.settings(home);
		// The tile's parent view is hidden, not the icon itself.
		assertEquals(View.GONE, ((View) page.iconViews[1].getParent()).getVisibility());
		// A null entry means that click starts no activity.
		Class<?>[] screens = { SettingPlayActivity.class, null, ClearActivity.class, null,
				SettingActActvity.class, null, AboutActivity.class, null };
		for (int i = 0; i < 8; i++) {
			page.iconViews[i].performClick();
			assertEquals(screens[i], HomeActivityTest.next(home));
		}
		TestSupport.prefs().edit().putInt("Settings_page", 0).commit();
		page.iconViews[1].performClick();
		// With page mode 0 and login_type 0, the invitation tile refuses with a toast.
		assertNull(HomeActivityTest.next(home));
		assertEquals("尚未激活", ShadowToast.getTextOfLatestToast());
	}
}
