/*
 * Reacts to three message codes: codes 1 and 2 each show an error toast and then ask the
 * activity's exitHandler for code 3 one second later, and code 3 ends the process.
 */
package com.cyrano.tvlauncher;

import android.os.Handler;
import android.os.Message;

import com.cyrano.tvlauncher.utils.ToastUtils;

import cn.ikumiao.xlm.R;

class ShutdownHandler extends Handler {
    final BaseActivity activity;

    ShutdownHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ToastUtils.show(this.activity, R.string.Turn_soff_sVPN, R.drawable.toast_err);
                // The delay gives the toast about a second to show before code 3 arrives and
                // exits.
                this.activity.exitHandler.sendEmptyMessageDelayed(3, 1000);
                return;
            case 2:
                ToastUtils.show(this.activity, R.string.Turn_soff_sXP, R.drawable.toast_err);
                this.activity.exitHandler.sendEmptyMessageDelayed(3, 1000);
                return;
            case 3:
                // Exits with status 0 at once; any other code is ignored.
                System.exit(0);
                return;
            default:
                return;
        }
    }
}
