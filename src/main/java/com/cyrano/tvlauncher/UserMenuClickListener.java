/*
 * Routes clicks by view id and by whether a user name is stored in the activity's preferences.
 */
package com.cyrano.tvlauncher;

import android.text.TextUtils;
import android.view.View;

import cn.ikumiao.xlm.R;

/**
 * The account name opens the login dialog, or once logged in the account menu; the menu's bind
 * button opens the bind dialog.
 */
class UserMenuClickListener implements View.OnClickListener {
    final UserActivity activity;

    UserMenuClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_menu_bind) {
            // The menu dialog is dismissed first, so it and the bind dialog never show together.
            activity.dialog.dismiss();
            activity.showBind();
        } else if (TextUtils.isEmpty(activity.prefs.getString("userName", null))) {
            activity.requireLogin();
        } else {
            activity.dialog.show();
        }
    }
}
