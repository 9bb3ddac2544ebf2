/*
 * Runnable that reloads the app data and then redraws the list on the given activity.
 */
package com.cyrano.tvlauncher;

/**刷新列表*/
class AppManageRefreshTask implements Runnable{

	private final AppManageActivity activity;
	AppManageRefreshTask(AppManageActivity activity){this.activity=activity;}

	@Override
	public void run() {
		// Loading must come before refreshList, so the list shows the freshly loaded apps.
		activity.loadApps();
		activity.refreshList();
	}
}
