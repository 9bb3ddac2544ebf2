/*
 * Dispatches home-screen work by message code: 5 loads data, 6 refreshes the home view, 4 updates
 * the list from the activity's items and list mode, and codes 1, 2, 3 and 7 show toasts.
 */
package com.cyrano.tvlauncher;

import android.os.Handler;
import android.os.Message;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.ToastUtils;

class HomeHandler extends Handler {
    private final HomeActivity activity;
    HomeHandler(HomeActivity activity) {
        this.activity = activity;


    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5:
                activity.loadData();
                break;
            case 6:
                activity.refreshHome();
                break;
            case 4:
                HomeActivity.updateList(activity, activity.items, activity.listMode);
                break;
            case 7:
                // Code 7 shows whatever message and icon the activity stored beforehand, so those
                // fields must be set before the message is sent.
                ToastUtils.show(activity.context, activity.message, activity.toastIcon);
                break;
            case 1:
                ToastUtils.show(activity, R.string.request_failure, R.drawable.toast_err);
                break;
            case 3:
                ToastUtils.show(activity, R.string.Data_cleared, R.drawable.toast_shut);
                break;
            case 2:
                // Code 2 joins the stored user name with the welcome-back string into one toast.
                ToastUtils.show(activity, activity.userName
                        + activity.getString(R.string.Welcome_back), R.drawable.toast_smile);
                break;
            default:
                break;
        }
    }
}
