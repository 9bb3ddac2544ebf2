/*
 * Tests EmpowerActivity, the VIP screen, against the stub server kept by TestSupport. open sets
 * the server user's vip value and the stored login, then waits until the screen has loaded the
 * user info. order goes on through the plan dialog until an order's pay dialog is up. toastAfter
 * runs an action and returns the latest toast once one appears. The tests read the screen's fields
 * and post to its handler directly.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.utils.TimeUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.EmpowerActions;
import stubserver.StubServer;

/** The VIP screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmpowerActivityTest extends TestSupport {

	/** User "test" logged in with no VIP time stored, the server's VIP set to serverVip (reloaded by the screen). */
	private static EmpowerActivity open(long serverVip) {
		StubServer.User u = TestSupport.server.state.user("test");
		u.vip = serverVip;
		Context c = RuntimeEnvironment.getApplication();
		// The stored vip is 0, so any VIP time the screen shows must come from the server's reply.
		PrefUtil.prefs(c).edit().putString("userName", "test").putString("passWord", u.password).putString("vip", "0")
				.putString("fen", "100").putString("ckinfo", u.ckinfo).commit();
		EmpowerActivity a = Robolectric.buildActivity(EmpowerActivity.class, new Intent(c, EmpowerActivity.class)).setup().get();
		// userId is set once the user-info reply has been handled, so waiting on it keeps the
		// tests from reading the fields too early.
		assertTrue(TestSupport.idleUntil(() -> a.userId != null, 5000));
		return a;
	}

	private static String toastAfter(Runnable action) {
		action.run();
		// Waits up to 5000 ms for any toast. If none comes, it returns null and the caller's
		// assertEquals fails.
		TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
		return ShadowToast.getTextOfLatestToast();
	}

	// the stored VIP had run out; the reloaded user info shows the server's expiry date
	@Test
	public void reloadsUserInfoAndShowsExpiryDate() {
		// Thirty days ahead in epoch seconds, at 86400 s per day, the unit the vip value is stored
		// in.
		long until = System.currentTimeMillis() / 1000 + 86400 * 30;
		EmpowerActivity a = open(until);
		assertEquals(TimeUtil.format(until, ""), a.vipStatusText.getText().toString());
		// The reloaded value is written back to the preferences as a decimal string.
		assertEquals(String.valueOf(until), a.sharedPreferences.getString("vip", null));
		assertEquals(View.VISIBLE, a.renewLayout.getVisibility());
	}

	@Test
	public void expiryDisplayLifetimeAndExpired() {
		// With the server value 999999999, the screen shows the lifetime label and hides both
		// renewal views.
		EmpowerActivity a = open(999999999L);
		assertEquals("终身会员", a.vipStatusText.getText().toString());
		assertEquals(View.GONE, a.renewLayout.getVisibility());
		assertEquals(View.GONE, a.renewButton.getVisibility());
		// reloaded no longer lifetime: expired, with activation and purchase shown again
		TestSupport.server.state.user("test").vip = 1000L;
		// Message 8 makes the screen reload. The wait ends once the status reads expired, since
		// 1000 s after the epoch is long past.
		a.handler.sendEmptyMessage(8);
		assertTrue(TestSupport.idleUntil(() -> "已过期".equals(a.vipStatusText.getText().toString()), 5000));
		assertEquals(View.VISIBLE, a.renewLayout.getVisibility());
		assertEquals(View.VISIBLE, a.renewButton.getVisibility());
	}

	// a card code is refused by the licence stand-in and its reason toasted; no VIP time
	@Test
	public void cardActivationIsRefusedWithReason() {
		EmpowerActivity a = open(1000L);
		a.inputEdit.setText("ABCD-1234");
		assertEquals("失败：卡密无效或已使用", toastAfter(() -> a.findViewById(R.id.btn_submit).performClick()));
		// After a refused card, both the stored value and the server's value stay at 1000.
		assertEquals("1000", a.sharedPreferences.getString("vip", null));
		assertEquals(1000L, TestSupport.server.state.user("test").vip);
	}

	/** Purchase button → plan dialog → first plan; returns once the order's pay dialog shows. */
	private static EmpowerActivity order() {
		EmpowerActivity a = open(1000L);
		a.renewButton.performClick();
		assertTrue(TestSupport.idleUntil(() -> a.dialog != null, 5000));
		// The first plan name shows that the dialog was filled from the server's plan list.
		assertEquals("月卡 30天", a.names[0]);
		shadowOf(a.dialog).clickOnItem(0);
		assertTrue(TestSupport.idleUntil(() -> a.pendingData != null, 5000));
		return a;
	}

	// the order is made and the billing stand-in answers unpaid: the query goes on, no VIP time
	@Test
	public void purchaseOrdersAndStaysUnpaid() {
		EmpowerActivity a = order();
		// The last order the stub recorded is the one just made.
		EmpowerActions.Order o = EmpowerActions.orders.get(EmpowerActions.orders.size() - 1);
		assertEquals("test", o.account);
		assertEquals("m1", o.gid);
		assertTrue(o.order.startsWith("VIP"));
		AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(pay).getMessage().toString().endsWith("/pay/" + o.oid));
		// Message 6 being queued shows that the payment query is scheduled again while the order
		// is unpaid.
		assertTrue(TestSupport.idleUntil(() -> a.handler.hasMessages(6), 5000));
		assertEquals(0, a.requestState);
		assertEquals("已过期", a.vipStatusText.getText().toString());
	}

	// a paid order (the test's own call) that brought no VIP time: "payment successful, recharge failed"
	@Test
	public void paidOrderWithoutVipTimeToastsRechargeFailed() {
		EmpowerActivity a = order();
		assertTrue(TestSupport.idleUntil(() -> a.handler.hasMessages(6), 5000));
		// The order is marked paid without any VIP time being added, so the next query finds a
		// paid order but an unchanged expiry.
		EmpowerActions.markPaid(EmpowerActions.orders.get(EmpowerActions.orders.size() - 1).oid);
		// Moving the main looper on by 3 s lets the queued query run.
		String toast = toastAfter(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)));
		assertEquals("支付成功，充值失败", toast);
		assertEquals(2, a.requestState);
		assertEquals("已过期", a.vipStatusText.getText().toString());
	}

	// server codes: a code other than 200 toasts its reason; a failed request toasts the failure
	@Test
	public void serverCodesAndFailedRequestsAreToasted() {
		EmpowerActivity a = open(1000L);
		// An unknown token makes the server answer with a code other than 200, and its reason is
		// what gets toasted.
		a.sharedPreferences.edit().putString("ckinfo", "unknown").commit();
		assertEquals("失败：请先登录", toastAfter(() -> a.handler.sendEmptyMessage(8)));
		// With the server stopped, the request fails outright. ShadowToast.reset clears the
		// earlier toast, so toastAfter waits for the new one.
		TestSupport.stopServer();
		ShadowToast.reset();
		try {
			assertEquals("失败：请求失败", toastAfter(() -> a.renewButton.performClick()));
		} finally {
			try {
				// The server is restarted in finally, so later tests find it running even if the
				// assertion fails.
				TestSupport.startServer();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
