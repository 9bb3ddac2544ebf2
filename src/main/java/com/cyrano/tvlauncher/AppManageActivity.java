/*
 * Lists the launchable apps in a grid and lets the user mark each one hidden or visible.
 * AppManager stores the marks as a string set in the preferences. loadApps reads the launcher
 * activities into appInfos off the main thread, and refreshList copies each app's mark into its
 * love flag and then posts 1001 to AppManageHandler for the grid. onItemSelected records the
 * package and which menu (1002 hide, 1003 show) showMenu will open on a long press. refreshCount
 * shows how many marked apps are still installed.
 */
package com.cyrano.tvlauncher;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.dao.bean.AppInfo;
import com.cyrano.tvlauncher.utils.PrefUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Installed apps in a grid; long press opens the menu to hide/show or uninstall an app.
 */
public class AppManageActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
	final AppManageHandler handler = new AppManageHandler(this);
	GridView gridView;
	TextView countView;
	List<AppInfo> appInfos = new ArrayList<AppInfo>();
	/**
	 * -1 until the grid reports a selection; packageName and menuType are set together with it.
	 */
	int selectedPosition = -1;
	String packageName;
	int menuType;
	AppManager appManager;
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_manage);
		appManager = new AppManager(PrefUtil.prefs(this));
		gridView = findViewById(R.id.app_grid);
		countView = findViewById(R.id.app_count);
		gridView.setOnItemLongClickListener(new AppManageLongClickListener(this));
		refreshCount();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Started on every resume, not once in onCreate, so each return to the screen runs
		// AppManageRefreshTask on a new thread.
		new Thread(new AppManageRefreshTask(this)).start();
	}

	/** Reads the launchable apps; runs off the main thread. */
	void loadApps() {
		PackageManager pm = getPackageManager();
		List<AppInfo> list = new ArrayList<AppInfo>();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// One entry per launcher activity, so a package with two launcher activities appears twice
		// under the same package name.
		for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
			AppInfo app = new AppInfo();
			app.setAppname(info.loadLabel(pm).toString());
			app.setApppack(info.activityInfo.packageName);
			app.setIcon(info.loadIcon(pm));
			list.add(app);
		}
		// The new list is assigned whole after the loop; appInfos is never filled in place.
		appInfos = list;
	}

	/** Takes the hidden marks from the preferences and rebuilds the grid (message 1001). */
	void refreshList() {
		Set<String> hidden = appManager.hidden();
		for (AppInfo app : appInfos) {
			// love means visible: an app is visible unless its package name is in the hidden set.
			app.setLove(!hidden.contains(app.getApppack()));
		}
		handler.sendEmptyMessage(1001);
	}

	/** Counts the hidden marks of installed apps (the mark of an app since uninstalled stays in the preferences). */
	void refreshCount() {
		int count = 0;
		// Marks are never pruned, so the stored set can hold packages that are no longer
		// installed.
		for (String name : appManager.hidden()) {
			try {
				// Only the lookup's success matters; a stale mark throws and is skipped, so three
				// stored marks with one app uninstalled shows 2.
				getPackageManager().getApplicationInfo(name, 0);
				count++;
			} catch (PackageManager.NameNotFoundException e) {
				// uninstalled
			}
		}
		countView.setText(getString(R.string.app_hidden_count, count));
	}

	boolean isSystemApp(String name) {
		try {
			// Tests the FLAG_SYSTEM bit of the app's flags; a package that is not installed counts
			// as not a system app.
			return (getPackageManager().getApplicationInfo(name, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Menu type 1002 offers hiding the app, 1003 showing it. */
	void showMenu(int type) {
		ListView list = new ListView(this);
		// Row 0 is hide or show depending on the type, and row 1 is always uninstall, so the click
		// listener can go by position.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[] {
				getString(type == 1002 ? R.string.app_hide : R.string.app_show), getString(R.string.app_uninstall) }));
		list.setOnItemClickListener(new AppManageItemClickListener(this));
		list.setOnKeyListener(new AppManageKeyListener(this));
		dialog = new Dialog(this);
		dialog.setContentView(list);
		dialog.show();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		selectedPosition = position;
		packageName = appInfos.get(position).getApppack();
		// Mirrors the love flag: a visible app gets 1002 (offer hiding), a hidden one 1003 (offer
		// showing).
		menuType = appInfos.get(position).isLove() ? 1002 : 1003;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/** The hidden packages, kept in the preferences. */
	static class AppManager {
		private final SharedPreferences prefs;

		AppManager(SharedPreferences prefs) {
			this.prefs = prefs;
		}

		Set<String> hidden() {
			// Returns a copy, because the set returned by getStringSet must not be modified;
			// markHidden and markVisible edit the copy and store it back.
			return new HashSet<String>(prefs.getStringSet("hiddenApps", new HashSet<String>()));
		}

		void markHidden(String name) {
			Set<String> set = hidden();
			set.add(name);
			// commit writes synchronously. Adding a name that is already there, or removing one
			// that is absent, still rewrites the same set.
			prefs.edit().putStringSet("hiddenApps", set).commit();
		}

		void markVisible(String name) {
			Set<String> set = hidden();
			set.remove(name);
			prefs.edit().putStringSet("hiddenApps", set).commit();
		}
	}

	/**
	 * Reads the activity's appInfos field directly, so it reflects whichever list loadApps last
	 * assigned.
	 */
	class AppAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return appInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return appInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_app, parent, false);
			}
			AppInfo app = appInfos.get(position);
			((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(app.getIcon());
			((TextView) convertView.findViewById(R.id.app_name)).setText(app.getAppname());
			// Hidden apps are drawn faded.
			convertView.setAlpha(app.isLove() ? 1f : 0.4f);
			return convertView;
		}
	}
}
