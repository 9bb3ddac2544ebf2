/*
 * Turns numeric message codes sent to an AccountActivity's handler into user feedback on the
 * thread the handler is bound to: each known code shows an error toast, and most also start
 * another screen. Codes 1 and 5 only toast, code 2 opens EmpowerActivity, and codes 3, 4, 6, 7 and
 * 8 open UserActivity; any other code does nothing.
 */
package com.cyrano.tvlauncher.net;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.EmpowerActivity;
import com.cyrano.tvlauncher.UserActivity;
import com.cyrano.tvlauncher.utils.ToastUtils;

class MessageHandler extends Handler {
	final AccountActivity owner;

	MessageHandler(AccountActivity accountActivity) {
		this.owner = accountActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Each case shows its toast through owner.context and only then calls startActivity on the
		// owner.
		switch (msg.what) {
		case 1: // 请求失败
			ToastUtils.show(owner.context, R.string.request_failure,
					R.drawable.toast_err);
			break;

		case 2:// 账号过期

			Intent intent3 = new Intent(owner.context, EmpowerActivity.class);
			ToastUtils.show(owner.context, R.string.Account_expiration,
					R.drawable.toast_err);
			owner.startActivity(intent3);
			break;
		case 3:
			Intent intent1 = new Intent(owner.context, UserActivity.class);
			ToastUtils.show(owner.context, R.string.disconnect,
					R.drawable.toast_err);
			owner.startActivity(intent1);
			break;
		case 4: // 账号被禁用
			Intent intent2 = new Intent(owner.context, UserActivity.class);
			ToastUtils.show(owner.context, R.string.Account_has_been_disabled,
					R.drawable.toast_err);
			owner.startActivity(intent2);
			break;
		// Unlike code 1, this failure uses the request_failures text and the toast_shut icon and
		// does not change screen.
		case 5: // 请求不成功
			ToastUtils.show(owner.context, R.string.request_failures,
					R.drawable.toast_shut);
			break;
		case 6: // 账号信息过期
			Intent intent4 = new Intent(owner.context, UserActivity.class);
			ToastUtils.show(owner.context,
					R.string.Account_information_has_expired,
					R.drawable.toast_err);
			owner.startActivity(intent4);
			break;
		case 7: // 账号信息错误
			Intent intent5 = new Intent(owner.context, UserActivity.class);
			ToastUtils.show(owner.context, R.string.Account_information_error,
					R.drawable.toast_err);
			owner.startActivity(intent5);
			break;
		case 8: // 请先登录账号
			Intent intent6 = new Intent(owner.context, UserActivity.class);
			ToastUtils.show(owner.context,
					R.string.Please_log_in_to_your_account_first,
					R.drawable.toast_err);
			owner.startActivity(intent6);
			break;

		}

	}
}
