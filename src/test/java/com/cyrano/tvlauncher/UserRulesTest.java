/*
 * Checks the refusals of UserActivity using UserTest's static helpers and its setup. Each test
 * opens the screen logged out or as a new server user, fills a dialog's fields, presses a button
 * and waits for the toast, which joins the app's message with the server's reason. The last test
 * stops the shared server to force a request failure, then starts it again in finally so later
 * tests in the class can still reach it.
 */
package com.cyrano.tvlauncher;

import static com.cyrano.tvlauncher.UserTest.dialog;
import static com.cyrano.tvlauncher.UserTest.open;
import static com.cyrano.tvlauncher.UserTest.press;
import static com.cyrano.tvlauncher.TestSupport.toasted;
import static com.cyrano.tvlauncher.UserTest.type;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ikumiao.xlm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the user screen rests on: input checks, refusals, login-required tabs, server codes. */
@RunWith(RobolectricTestRunner.class)
public class UserRulesTest extends TestSupport {

	@Before
	public void clean() {
		// clean sets UserTest's static app and prefs, which open, type and the preference reads
		// here depend on.
		new UserTest().clean();
	}

	@Test
	public void wrongPasswordIsRefused() {
		open(null);
		type(dialog(), R.id.et_user_name, "test");
		type(dialog(), R.id.et_user_pass, "wrong");
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(toasted("账号信息错误 账号或密码错误"));
		// A refused login leaves no user name stored.
		assertNull(UserTest.prefs.getString("userName", null));
	}

	@Test
	public void wrongInvitationCodeIsRefused() {
		// As in UserTest's register test, login_type 2 gives the dialog its code field and the
		// neutral register button.
		UserTest.prefs.edit().putInt("login_type", 2).commit();
		open(null);
		type(dialog(), R.id.et_user_name, "13700137000");
		type(dialog(), R.id.et_user_pass, "abcdef");
		type(dialog(), R.id.et_user_code, "123456");
		press(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(toasted("请求失败，请稍后重试 邀请码错误"));
		// The refused code created no account on the server.
		assertNull(TestSupport.server.state.user("13700137000"));
	}

	@Test
	public void recoveryChecksItsInput() {
		open(null);
		press(DialogInterface.BUTTON_NEGATIVE);
		Dialog seek = dialog();
		View code = seek.findViewById(R.id.btn_seek_code);
		// Each pair is an input and its expected toast; the first three are refused by the app's
		// own checks, the last by the server.
		String[][] cases = {{"", "请输入邮箱或手机号"}, {"12345", "长度不正确"}, {"abcdefg", "格式不正确"}, {"nobody@example.com", "账号信息错误 账号不存在"}};
		for (String[] c : cases) {
			type(seek, R.id.et_seek_user, c[0]);
			code.performClick();
			// The input serves as the assertion message, so a failure names its case.
			assertTrue(c[0], toasted(c[1]));
		}
		press(DialogInterface.BUTTON_POSITIVE);
		// The positive button with the code field left empty.
		assertTrue(toasted("验证码不能为空"));
	}

	@Test
	public void bindChecksTheCode() {
		UserActivity a = open("rules@example.com");
		a.loginText.performClick();
		a.dialog.findViewById(R.id.btn_menu_bind).performClick();
		Dialog bind = dialog();
		// Empty, five characters, a letter, and a well-formed code the server rejects.
		String[][] cases = {{"", "请输入绑定码"}, {"12345", "绑定码长度错误"}, {"12345a", "绑定码格式错误"}, {"123456", "请求失败，请稍后重试 绑定码错误"}};
		for (String[] c : cases) {
			type(bind, R.id.et_bind_code, c[0]);
			bind.findViewById(R.id.btn_bind).performClick();
			assertTrue(c[0], toasted(c[1]));
		}
	}

	@Test
	public void tabsNeedALogin() {
		UserActivity a = open(null);
		for (int tab : new int[] {R.id.rb_user_alert, R.id.rb_user_collect, R.id.rb_user_history, R.id.rb_user_app}) {
			a.findViewById(tab).performClick();
			assertTrue(toasted("请先登录账号"));
		}
		// No tab started a screen while logged out.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void serverCodesAndFailuresAreToasted() {
		// A name and token the server does not know, so opening the screen brings the server's
		// login refusal.
		UserTest.prefs.edit().putString("userName", "gone").putString("ckinfo", "expired").commit();
		open(null);
		assertTrue(toasted("请先登录账号 请先登录"));
		// With the server stopped, the next request fails to connect, which the app toasts as a
		// plain failure.
		TestSupport.stopServer();
		try {
			open(null);
			assertTrue(toasted("请求失败"));
		} finally {
			try {
				TestSupport.startServer();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
