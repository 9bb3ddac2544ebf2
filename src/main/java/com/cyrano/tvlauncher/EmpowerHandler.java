/*
 * Message handler that applies UI updates to an EmpowerActivity according to message.what, reading
 * and writing activity fields such as vipStatusText, pendingData, requestState and errorMessage.
 * Codes 1 to 8 each map to one action, and any other code is ignored.
 */
package com.cyrano.tvlauncher;

import android.os.Handler;
import android.os.Message;

import cn.ikumiao.xlm.R;
import com.cyrano.tvlauncher.utils.TimeUtil;
import com.cyrano.tvlauncher.utils.ToastUtils;

class EmpowerHandler extends Handler
{

    final EmpowerActivity activity;

    EmpowerHandler(EmpowerActivity empoweractivity)
    {
        activity = empoweractivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1:
            activity.vipStatusText.setText(R.string.Lifetime_VIP);
            // 8 is View.GONE, so both renew views are removed from the layout for a lifetime VIP
            // rather than only hidden.
            activity.renewLayout.setVisibility(8);
            activity.renewButton.setVisibility(8);
            return;

        case 2:
            // vip 为到期时间（秒）
            long l = System.currentTimeMillis();
            // Dividing milliseconds by 1000 gives seconds to compare with the stored expiry, e.g.
            // 5,000,123 ms becomes 5,000 s, which is past a stored 4,999, so Expired is shown.
            if(l / 1000L > Long.parseLong(activity.sharedPreferences.getString("vip", "")))
                activity.vipStatusText.setText(R.string.Expired);
            else
                activity.vipStatusText.setText(TimeUtil.format(activity.vipTime, ""));
            return;

        case 3:
            activity.showPayment(activity.pendingData);
            return;

        case 4:
            activity.refreshView();
            return;

        case 5:
            // The message is the fail string followed directly by errorMessage, with no separator
            // added.
            ToastUtils.show(activity, (new StringBuilder(String.valueOf(activity.getString(R.string.fail)))).append(activity.errorMessage).toString(), R.drawable.toast_err);
            return;

        case 6:
            // A query starts only when requestState is 0; in any other state this message does
            // nothing.
            if(activity.requestState == 0)
                activity.startQuery();
            return;

        case 7:
            ToastUtils.show(activity, R.string.Payment_successful_recharge_failed, R.drawable.toast_err);
            return;

        case 8:
            activity.reloadUserInfo();
            return;

        default:
            return;
        }
    }
}
