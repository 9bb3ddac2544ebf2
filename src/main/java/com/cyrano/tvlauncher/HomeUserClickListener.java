/*
 * Opens UserActivity from the home screen using the platform fade animations.
 * overridePendingTransition comes after startActivity because it applies to the transition just
 * started.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.view.View;

class HomeUserClickListener implements View.OnClickListener {

    final HomeActivity activity;

    HomeUserClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, UserActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
