/*
 * Handles a long press on an app tile by recording its position, package name and loved state on
 * the activity, then opening the matching menu.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

class AppManageLongClickListener implements AdapterView.OnItemLongClickListener {
    private final AppManageActivity activity;

    AppManageLongClickListener(AppManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {

        activity.selectedPosition = position;
        activity.packageName = activity.appInfos.get(position).getApppack();
        activity.menuType = activity.appInfos.get(position).isLove() ? 1002 : 1003;
        activity.showMenu(activity.menuType);
        // Returning true consumes the press so the grid does not also deliver a normal click.
        return true;
    }
}
