/*
 * Receives focus changes for a HomeActivity view but does not react to any of them.
 */
package com.cyrano.tvlauncher;

import android.view.View;

class HomeFocusListener implements View.OnFocusChangeListener {

    final HomeActivity activity;

    HomeFocusListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }
}
