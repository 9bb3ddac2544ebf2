/*
 * Runs on this handler's looper and turns message code 1 into a call to
 * AboutActivity.handleUpdate; every other message code is ignored.
 */
package com.cyrano.tvlauncher;

import android.os.Handler;
import android.os.Message;

class AboutHandler extends Handler {
    final AboutActivity activity;

    AboutHandler(AboutActivity about) {
        this.activity = about;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            this.activity.handleUpdate();
        }
    }
}
