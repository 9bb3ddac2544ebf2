/*
 * Receives focus changes for a HomeActivity view but does nothing with them. The held activity is
 * never read.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class HomeFocusChangeListener implements View.OnFocusChangeListener {
    final HomeActivity activity;

    HomeFocusChangeListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
