/*
 * Robolectric tests of AppManageActivity against a fake package manager. Before each test, install
 * registers two launchable packages, one of them flagged as a system app. open starts the activity
 * and waits until its grid lists both packages. position finds a package's index in appInfos, and
 * menu long-clicks that grid item and returns the ListView of the dialog it opens. The tests then
 * click menu rows by index: row 0 hides or shows the app, and row 1 uninstalls it.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.ikumiao.xlm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app manager from the intent the system sends it, with a user app and a system app installed. */
@RunWith(RobolectricTestRunner.class)
public class AppManageActivityTest {

	static final String USER_APP = "com.example.player";
	static final String SYSTEM_APP = "com.example.settings";

	@Before
	public void install() throws Exception {
		for (String pkg : new String[] {USER_APP, SYSTEM_APP}) {
			PackageInfo info = new PackageInfo();
			info.packageName = pkg;
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = pkg;
			// Only SYSTEM_APP gets FLAG_SYSTEM, and the uninstall test relies on that split
			// between the two packages.
			info.applicationInfo.flags = pkg.equals(SYSTEM_APP) ? ApplicationInfo.FLAG_SYSTEM : 0;
			PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
			shadowOf(pm).installPackage(info);
			ComponentName main = new ComponentName(pkg, pkg + ".Main");
			// Each package gets a Main activity with a MAIN/LAUNCHER filter, making it launchable,
			// which is what the grid that open waits for lists.
			shadowOf(pm).addActivityIfNotPresent(main);
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			shadowOf(pm).addIntentFilterForActivity(main, filter);
		}
	}

	static AppManageActivity open() {
		AppManageActivity a = Robolectric.buildActivity(AppManageActivity.class, new Intent()
				.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), AppManageActivity.class))).setup().get();
		// Loading is not finished when setup returns, so open idles up to 5000 ms until the
		// adapter is set and at least two items are shown. Using >= 2 leaves room for other
		// launchable entries.
		assertTrue(TestSupport.idleUntil(() -> a.gridView.getAdapter() != null && a.gridView.getCount() >= 2, 5000));
		return a;
	}

	static int position(AppManageActivity a, String pkg) {
		for (int i = 0; i < a.appInfos.size(); i++) {
			if (a.appInfos.get(i).getApppack().equals(pkg)) {
				return i;
			}
		}
		// Throws when the package is not listed, which fails the calling test with the package
		// name as the message.
		throw new AssertionError(pkg);
	}

	static ListView menu(AppManageActivity a, String pkg) {
		a.gridView.getOnItemLongClickListener().onItemLongClick(a.gridView, null, position(a, pkg), 0);
		// The first child of the dialog's content view is taken to be the menu list.
		return (ListView) ((ViewGroup) a.dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	// hide an app (kept over a restart), show it again; back closes the menu
	@Test
	public void hidesAnAppThenShowsItAgain() {
		AppManageActivity a = open();
		ListView menu = menu(a, USER_APP);
		assertEquals(a.getString(R.string.app_hide), menu.getAdapter().getItem(0));
		menu.performItemClick(null, 0, 0);
		TestSupport.idleUntil(() -> true, 0);
		assertTrue(a.appManager.hidden().contains(USER_APP));
		assertEquals(a.getString(R.string.app_hidden_count, 1), a.countView.getText().toString());
		TestSupport.idleUntil(() -> true, 0);
		menu.requestFocus();
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(a.dialog.isShowing());

		// A second activity instance reads the hidden set afresh, so the checks after it show that
		// hiding survives a restart. The hidden user app is no longer marked isLove, while the
		// system app still is.
		AppManageActivity again = open();
		assertFalse(again.appInfos.get(position(again, USER_APP)).isLove());
		assertTrue(again.appInfos.get(position(again, SYSTEM_APP)).isLove());
		menu = menu(again, USER_APP);
		assertEquals(again.getString(R.string.app_show), menu.getAdapter().getItem(0));
		menu.performItemClick(null, 0, 0);
		// Choosing the show row empties the hidden set and brings the count back to 0.
		assertTrue(again.appManager.hidden().isEmpty());
		assertEquals(again.getString(R.string.app_hidden_count, 0), again.countView.getText().toString());
	}

	@Test
	public void uninstallIsRefusedForASystemAppAndAskedForOthers() {
		AppManageActivity a = open();
		// Row 1 on a system app toasts the refusal and starts no activity.
		menu(a, SYSTEM_APP).performItemClick(null, 1, 1);
		assertEquals("系统应用,不能卸载!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		menu(a, USER_APP).performItemClick(null, 1, 1);
		Intent uninstall = shadowOf(a).getNextStartedActivity();
		// For a user app, row 1 starts the uninstall intent instead, with a package: URI naming
		// the app.
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:" + USER_APP, uninstall.getDataString());
		// hidden, then uninstalled: no longer counted
		menu(a, USER_APP).performItemClick(null, 0, 0);
		// Deleting the package after hiding it checks that a fresh open counts only hidden
		// packages that are still installed.
		shadowOf(a.getPackageManager()).deletePackage(USER_APP);
		assertEquals(a.getString(R.string.app_hidden_count, 0), open().countView.getText().toString());
	}
}
