/*
 * Refreshes the settings screen when it receives message 1; all other message codes are ignored,
 * so senders must use 1 to trigger a refresh.
 */
package com.cyrano.tvlauncher;

import android.os.Handler;
import android.os.Message;

class SettingInvHandler extends Handler {
    private final SettingInvActivity activity;

    SettingInvHandler(SettingInvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.refreshSettings();
                break;

            default:
                break;
        }
    }
}
