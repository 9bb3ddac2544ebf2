/*
 * Drives the home screen against the server held by TestSupport: the launcher path, the page count
 * chosen by the "Topic" preference, and entry clicks that need a login, VIP or a password. It also
 * checks the device-login toasts, the targets of the home buttons, the network icon and the chosen
 * wallpaper. home() seeds the preferences the splash would leave, then waits for the entries and a
 * token. next() reads where the last click navigated, and entry() finds an entry tile by its shown
 * text. The tests share the server's state and the static HomeActions.disabled set, so a test that
 * changes them undoes the change before it ends.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.net.AccountActivity;
import com.cyrano.tvlauncher.net.SettingsFragment;
import com.cyrano.tvlauncher.utils.ToastUtils;
import com.cyrano.tvlauncher.vod.LivePlayerActivity;
import com.cyrano.tvlauncher.vod.SearchActivity;
import com.cyrano.tvlauncher.vod.VodTypeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.HomeActions;

/** The home screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends TestSupport {

	/** HomeActivity as the splash starts it, once the device login and the entries arrived. */
	public static HomeActivity home(int topic) {
		// "ue" and "Topic" are values the splash stores. Topic 0 gives two pages and Topic 1 gives
		// three, as the page-count test shows.
		prefs().edit().putInt("ue", 1).putInt("Topic", topic).commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
		HomeActivity a = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		// The home counts as ready once items is set and the device login has stored a ckinfo
		// token.
		assertTrue(TestSupport.idleUntil(() -> a.items != null && a.sharedPreferences.contains("ckinfo"), 5000));
		return a;
	}

	public static AccountActivity account(HomeActivity a) {
		// Public so that tests in other packages can reach the home's panels.
		return a.leftPanel;
	}

	public static SettingsFragment settings(HomeActivity a) {
		return a.rightPanel;
	}

	/** Where the last click went (null: nowhere). */
	public static Class<?> next(Activity a) {
		// getNextStartedActivity removes the intent it returns, so each call sees only what was
		// started after the previous call.
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : shadowOf(i).getIntentClass();
	}

	static View entry(HomeActivity a, String name) {
		ViewGroup row = (ViewGroup) a.findViewById(R.id.home_entries);
		for (int i = 0; i < row.getChildCount(); i++) {
			if (((TextView) row.getChildAt(i)).getText().toString().equals(name)) {
				return row.getChildAt(i);
			}
		}
		// Failing with the entry's name makes a missing or renamed tile easy to spot.
		throw new AssertionError(name);
	}

	@Test
	public void launcherLeadsToHomeWithServerEntriesAndDeviceLogin() {
		Context app = RuntimeEnvironment.getApplication();
		HomeActivity a = TestSupport.launchHome();
		ViewGroup row = (ViewGroup) a.findViewById(R.id.home_entries);
		// Waits for six entry tiles and a token together. The three pages match the Topic value
		// the launch config stores.
		assertTrue(TestSupport.idleUntil(() -> row.getChildCount() == 6 && a.sharedPreferences.contains("ckinfo"), 5000));
		assertEquals("直播", ((TextView) row.getChildAt(0)).getText().toString());
		assertEquals(3, a.viewPager.getAdapter().getCount());
		// The device login uses the mark code as its user name, so the server's record under that
		// name holds the token that was stored.
		String mark = ToastUtils.getMarkCode(app);
		assertEquals(TestSupport.server.state.user(mark).ckinfo, a.sharedPreferences.getString("ckinfo", null));
		assertEquals("0", a.sharedPreferences.getString("vip", null));
		assertTrue(TestSupport.idleUntil(() -> a.logoBitmap != null, 5000));
		// the notice: shown on top and in a dialog whose confirm toasts
		TextView notice = (TextView) a.findViewById(R.id.notice);
		assertEquals("欢迎使用电视桌面", notice.getText().toString());
		// Confirms the notice dialog, then idles the main looper so the work of that click runs
		// before the toast is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已阅读公告", ShadowToast.getTextOfLatestToast());
		notice.performClick();
		assertEquals(View.INVISIBLE, notice.getVisibility());
	}

	@Test
	public void topicPreferenceChoosesTwoOrThreePagesAndTabsMovePager() {
		HomeActivity two = home(0);
		assertEquals(2, two.viewPager.getAdapter().getCount());
		assertEquals(2, two.radioGroup.getChildCount());
		// With two pages the home creates no right panel, so settings(two) returns null.
		assertNull(two.rightPanel);
		HomeActivity a = home(1);
		assertEquals(3, a.radioGroup.getChildCount());
		a.radioGroup.getChildAt(2).performClick();
		// Three seconds of looper time let any delayed page change settle before the current item
		// is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(2, a.viewPager.getCurrentItem());
		assertEquals(View.INVISIBLE, a.focusFrame.getVisibility());
		assertTrue(((RadioButton) a.radioGroup.getChildAt(2)).isChecked());
		assertEquals(2, HomeActivity.currentPage);
		// Focus alone, without a click, also moves the pager and marks the tab as selected. The
		// focus frame, hidden after the tab click, shows again once an entry takes focus.
		a.radioGroup.getChildAt(1).requestFocus();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, a.viewPager.getCurrentItem());
		assertTrue(a.radioGroup.getChildAt(1).isSelected());
		entry(a, "电影").requestFocus();
		assertEquals(View.VISIBLE, a.focusFrame.getVisibility());
	}

	@Test
	public void liveEntryNeedsLoginThenVip() {
		HomeActivity a = home(1);
		View live = entry(a, "直播");
		// Without a userName the live entry leads to login. With a name but vip "0" it leads to
		// the authorization screen.
		live.performClick();
		assertEquals(UserActivity.class, next(a));
		a.sharedPreferences.edit().putString("userName", "test").commit();
		live.performClick();
		assertEquals(EmpowerActivity.class, next(a));
		entry(a, "会员授权").performClick();
		assertEquals(EmpowerActivity.class, next(a));
		Intent movie = null;
		entry(a, "电影").performClick();
		movie = shadowOf(a).getNextStartedActivity();
		assertEquals(VodTypeActivity.class, shadowOf(movie).getIntentClass());
		assertEquals("MOVIE", movie.getStringExtra("TYPE"));
		assertEquals("电影", movie.getStringExtra("TYPENAME"));
	}

	@Test
	public void lockedEntryAsksPasswordOnce() {
		HomeActivity a = home(1);
		View kids = entry(a, "少儿");
		kids.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("0000");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(next(a));
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(a.passwordState);
		kids.performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("1234");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent vod = shadowOf(a).getNextStartedActivity();
		assertEquals("KIDS", vod.getStringExtra("TYPE"));
		kids.performClick();
		assertEquals(VodTypeActivity.class, next(a));
		assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void deviceLoginWelcomesUserAndToastsServerCodes() {
		prefs().edit().putString("userName", "test").putString("ckinfo", TestSupport.server.state.user("test").ckinfo).commit();
		home(1);
		assertTrue(TestSupport.idleUntil(() -> ShadowToast.showedToast("test欢迎回来"), 5000));
		// Adding the mark code to disabled makes the server refuse the next device login as a
		// disabled account. A fresh home is built so that its start-up login meets that refusal.
		HomeActions.disabled.add(ToastUtils.getMarkCode(RuntimeEnvironment.getApplication()));
		HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertTrue(TestSupport.idleUntil(() -> ShadowToast.showedToast("账号已被禁用"), 5000));
		// Cleared at once so that later device logins succeed again.
		HomeActions.disabled.clear();
		// With the server stopped, refreshHome's request fails. The finally block restarts the
		// server even when the assert fails, because the other tests need it.
		TestSupport.stopServer();
		try {
			a.refreshHome();
			assertTrue(TestSupport.idleUntil(() -> ShadowToast.showedToast("请求失败"), 5000));
		} finally {
			try {
				TestSupport.startServer();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		}
	}

	@Test
	public void homeButtonsOpenTheirScreens() {
		HomeActivity a = home(1);
		a.findViewById(R.id.home_search).performClick();
		// Search needs a login too; once userName is set it opens with TYPE "ALL".
		assertEquals(UserActivity.class, next(a));
		assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast());
		a.sharedPreferences.edit().putString("userName", "test").commit();
		a.findViewById(R.id.home_search).performClick();
		Intent search = shadowOf(a).getNextStartedActivity();
		assertEquals(SearchActivity.class, shadowOf(search).getIntentClass());
		assertEquals("ALL", search.getStringExtra("TYPE"));
		// ids and screens are parallel arrays. Each check uses next(), which consumes the intent,
		// so one click cannot satisfy a later check.
		int[] ids = { R.id.home_history, R.id.home_user, R.id.home_wallpaper, R.id.home_play, R.id.home_about, R.id.home_clear };
		Class<?>[] screens = { HistoryActivity.class, UserActivity.class, SettingWallpaperActivity.class,
				SettingPlayActivity.class, AboutActivity.class, ClearActivity.class };
		for (int i = 0; i < ids.length; i++) {
			a.findViewById(ids[i]).performClick();
			assertEquals(screens[i], next(a));
		}
	}

	@Test
	public void networkIconAndChosenWallpaper() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Writes a real PNG into the app's files under the name that wallpaperFileName points to.
		try (java.io.FileOutputStream out = app.openFileOutput("wp.png", Context.MODE_PRIVATE)) {
			out.write(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/resources/stubserver/img/home_logo.png")));
		}
		prefs().edit().putString("wallpaperFileName", "wp.png").commit();
		HomeActivity a = home(1);
		// A created-from resource id of -1 means the background was built from the file, not from
		// a drawable resource.
		assertEquals(-1, shadowOf(a.findViewById(R.id.home_root).getBackground()).getCreatedFromResId());
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// Makes Wi-Fi connected and active with no mobile network. The connectivity broadcast then
		// makes the home show the Wi-Fi icon.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.wifi, shadowOf(a.networkIcon.getDrawable()).getCreatedFromResId());
		// installedPackages is filled later, so the test waits for it rather than reading it at
		// once.
		assertTrue(TestSupport.idleUntil(() -> a.installedPackages != null, 5000));
	}
}
