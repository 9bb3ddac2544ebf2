/*
 * Opens ClearActivity from the home screen with the platform fade-in and fade-out animations.
 */
package com.cyrano.tvlauncher;

import android.content.Intent;
import android.view.View;

class HomeClearOpenListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeClearOpenListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ClearActivity.class);
        this.activity.startActivity(intent);
        // The override applies to the startActivity call just before it, so it must come right
        // after that call.
        this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
