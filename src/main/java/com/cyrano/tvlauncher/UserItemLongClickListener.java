/*
 * On a long press, stores the pressed position as selectedPosition and opens UserActivity's item
 * menu, unless longClickDisabled is set.
 */
package com.cyrano.tvlauncher;

import android.view.View;
import android.widget.AdapterView;

class UserItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final UserActivity activity;

    UserItemLongClickListener(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.longClickDisabled) {
            activity.selectedPosition = position;
            activity.showItemMenu();
        }
        // Returning true, even when long clicks are disabled, consumes the press so no ordinary
        // item click follows.
        return true;
    }
}
