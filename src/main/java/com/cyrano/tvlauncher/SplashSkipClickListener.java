package com.cyrano.tvlauncher;

import android.view.View;

class SplashSkipClickListener implements View.OnClickListener {
    final SplashActivity activity;

    SplashSkipClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onClick(View v) {
        // Only resets countdown to 0; no navigation happens in this click.
        this.activity.countdown = 0;
    }
}
