/*
 * Rebuilds the app-management grid when message 1001 arrives, then restores which tile is
 * selected. For the first tile it also sets the package name and menu type that the activity's
 * menu relies on.
 */
package com.cyrano.tvlauncher;

import android.os.Handler;
import android.os.Message;

class AppManageHandler extends Handler {
    private final AppManageActivity activity;

    AppManageHandler(AppManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {

            activity.gridView.setAdapter(activity.new AppAdapter());

            activity.gridView.setOnItemSelectedListener(activity);
            // Position -1 or 0 selects the first tile, so appInfos must not be empty here or
            // get(0) throws.
            if (activity.selectedPosition == -1 || activity.selectedPosition == 0) {

                activity.gridView.setSelection(0);// 默认选中第一个
                activity.packageName = activity.appInfos.get(0).getApppack();
                // 1002 marks a loved app and 1003 any other app.
                activity.menuType = activity.appInfos.get(0).isLove() ? 1002
                        : 1003;
            } else {

                // Example: with 5 apps, position 3 is kept as is, while position 5 selects index
                // 4; any larger position leaves the selection unchanged.
                if (activity.selectedPosition != -1
                        && activity.selectedPosition < activity.appInfos
                        .size()) {

                    activity.gridView.setSelection(activity.selectedPosition);
                } else if (activity.selectedPosition != -1
                        && activity.selectedPosition == activity.appInfos.size()) {

                    activity.gridView.setSelection(activity.selectedPosition - 1);
                }
            }
        }
    }
}
