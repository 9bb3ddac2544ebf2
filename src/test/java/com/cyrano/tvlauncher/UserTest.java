/*
 * Covers UserActivity's successful paths: login in each request cipher mode, registration,
 * password recovery, device binding, the album tabs with their long-press menu, and the server's
 * message followed by logout and exit. open can create a server user and store that user's token
 * in preferences before the activity is built, so the screen starts logged in. dialog, type and
 * press all act on the latest dialog. clean, which UserRulesTest also calls, sets the static app
 * and prefs and adds users to UserActions.read so that no message dialog opens over a test's own
 * dialogs.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.vod.db.Album;
import com.cyrano.tvlauncher.vod.db.AlbumDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.UserActions;

/** The user screen as Home's user button opens it. */
@RunWith(RobolectricTestRunner.class)
public class UserTest extends TestSupport {
	/**
	 * Static so that the static helpers and UserRulesTest can use them; reset before each test.
	 */
	static Context app;
	static SharedPreferences prefs;

	/** Users that read the message: a late reply would show its dialog over a later test's dialogs. */
	@Before
	public void clean() {
		app = RuntimeEnvironment.getApplication();
		prefs = PrefUtil.prefs(app);
		UserActions.read.add("test");
		UserActions.read.add("seek@example.com");
	}

	/** The screen from Home's intent; with a name, logged in as that user of the server. */
	static UserActivity open(String name) {
		if (name != null) {
			// Creates the account with password secret1 and takes the server's token for it.
			StubServer.User u = TestSupport.server.state.addUser(name, "secret1");
			prefs.edit().putString("userName", name).putString("ckinfo", u.ckinfo).putString("vip", "0").commit();
			// Names beginning with msg stay unread, so messageLogoutAndExit receives the message
			// dialog.
			if (!name.startsWith("msg")) {
				UserActions.read.add(name);
			}
		}
		return Robolectric.buildActivity(UserActivity.class, new Intent(app, UserActivity.class)).setup().get();
	}

	static AlertDialog dialog() {
		// The cast assumes the latest dialog is an AlertDialog.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void type(Dialog d, int id, String text) {
		((EditText) d.findViewById(id)).setText(text);
	}

	static void press(int button) {
		// idle runs the click's main-thread work; server replies still arrive later, so callers
		// wait with toasted.
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// in each of the three request ciphers, which the server decrypts and whose sign it checks (ending at the seed's mode 1)
	@Test
	public void loginStoresTheAccount() {
		UserActivity a = null;
		// The server's mode and the app's Constant.ue preference are set to the same value, so the
		// app encrypts the way the server decrypts; removing userName makes each round open logged
		// out.
		for (int mode = 3; mode >= 1; mode--) {
			TestSupport.server.state.mode = mode;
			prefs.edit().putInt(Constant.ue, mode).remove("userName").commit();
			// Clearing old toasts keeps the previous round's success toast from satisfying this
			// round's wait.
			ShadowToast.reset();
			a = open(null);
			type(dialog(), R.id.et_user_name, "test");
			type(dialog(), R.id.et_user_pass, "123456");
			press(DialogInterface.BUTTON_POSITIVE);
			assertTrue("mode " + mode, toasted("登录成功"));
		}
		// These values come from the last round's login.
		assertEquals("123456", prefs.getString("passWord", null));
		assertEquals(TestSupport.server.state.user("test").ckinfo, prefs.getString("ckinfo", null));
		// fen is stored from the login reply.
		assertEquals("100", prefs.getString("fen", null));
		assertEquals("test", a.loginText.getText().toString());
	}

	@Test
	public void registerSendsTheInvitationCode() {
		prefs.edit().putInt("login_type", 2).commit();
		open(null);
		type(dialog(), R.id.et_user_name, "13800138000");
		type(dialog(), R.id.et_user_pass, "abcdef");
		type(dialog(), R.id.et_user_code, "666666");
		press(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(toasted("注册成功"));
		assertEquals("abcdef", TestSupport.server.state.user("13800138000").password);
	}

	@Test
	public void recoveryResetsThePassword() {
		TestSupport.server.state.addUser("seek@example.com", "old");
		open(null);
		press(DialogInterface.BUTTON_NEGATIVE);
		AlertDialog seek = dialog();
		type(seek, R.id.et_seek_user, "seek@example.com");
		seek.findViewById(R.id.btn_seek_code).performClick();
		assertTrue(toasted("验证码已发送"));
		// The server keeps the code it sent under seek: plus the account name.
		type(seek, R.id.et_seek_code, UserActions.codes.get("seek:seek@example.com"));
		type(seek, R.id.et_seek_pass, "new-pass");
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(toasted("密码已重置"));
		assertEquals("new-pass", TestSupport.server.state.user("seek@example.com").password);
		// A successful reset also logs the device in as that account.
		assertEquals("seek@example.com", prefs.getString("userName", null));
	}

	@Test
	public void bindBindsThisDevice() {
		UserActivity a = open("bind@example.com");
		a.loginText.performClick();
		a.dialog.findViewById(R.id.btn_menu_bind).performClick();
		Dialog bind = dialog();
		bind.findViewById(R.id.btn_bind_code).performClick();
		assertTrue(toasted("绑定码已发送"));
		// A wrong code is refused first, before the code the server sent.
		type(bind, R.id.et_bind_code, "000000");
		bind.findViewById(R.id.btn_bind).performClick();
		assertTrue(toasted("请求失败，请稍后重试 绑定码错误"));
		// The code the server recorded for bind: plus this account.
		type(bind, R.id.et_bind_code, UserActions.codes.get("bind:bind@example.com"));
		bind.findViewById(R.id.btn_bind).performClick();
		assertTrue(toasted("绑定成功"));
		// logged out, the bound device starts as the bound account
		a.loginText.performClick();
		a.dialog.findViewById(R.id.btn_menu_logout).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		// After logout, launching the app from its splash should sign in as the bound account, so
		// the stored ckinfo becomes the server's token for it.
		TestSupport.launchHome();
		String token = TestSupport.server.state.user("bind@example.com").ckinfo;
		assertTrue(TestSupport.idleUntil(() -> token.equals(prefs.getString("ckinfo", null)), 5000));
	}

	@Test
	public void tabsShowTheAlbumsAndOpenAuthorization() {
		AlbumDao dao = new AlbumDao(app);
		// Two albums of type 1, which the collect tab lists.
		save(dao, "1", 1);
		save(dao, "2", 1);
		UserActivity a = open("tabs@example.com");
		a.findViewById(R.id.rb_user_collect).performClick();
		assertEquals(2, a.gridView.getAdapter().getCount());
		assertEquals("共 2 影片", a.countView.getText().toString());
		a.findViewById(R.id.rb_user_app).performClick();
		// The app tab opens EmpowerActivity rather than a list.
		assertEquals(EmpowerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	static void save(AlbumDao dao, String id, int type) {
		Album album = new Album();
		album.setAlbumId(id);
		album.setAlbumType("movie");
		// The type id decides which tab lists the album.
		album.setTypeId(type);
		album.setName("影片" + id);
		dao.save(album);
	}

	@Test
	public void albumMenuDeletesOneThenClearsTheType() {
		AlbumDao dao = new AlbumDao(app);
		save(dao, "1", 2);
		save(dao, "2", 2);
		UserActivity a = open("menu@example.com");
		a.findViewById(R.id.rb_user_history).performClick();
		// Menu row 0 deletes the long-pressed album, and row 1 clears every album of its type.
		menu(a, 0, 0);
		assertEquals(1, dao.queryByType(2).size());
		assertEquals("共 1 影片", a.countView.getText().toString());
		menu(a, 0, 1);
		assertEquals(0, dao.queryByType(2).size());
		assertEquals(0, a.gridView.getAdapter().getCount());
	}

	static void menu(UserActivity a, int item, int row) {
		// Calls the listener directly with a null view, then picks a row of the menu dialog that
		// it opened.
		a.gridView.getOnItemLongClickListener().onItemLongClick(a.gridView, null, item, item);
		a.menuDialog.getListView().performItemClick(null, row, row);
	}

	@Test
	public void messageLogoutAndExit() {
		UserActivity a = open("msg@example.com");
		// The message dialog appears only after the server's reply, so the test polls for it.
		assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& ShadowDialog.getLatestDialog().isShowing(), 5000));
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(toasted("消息已读"));
		// Confirming the message marks it read on the server.
		assertTrue(UserActions.read.contains("msg@example.com"));
		a.loginText.performClick();
		a.dialog.findViewById(R.id.btn_menu_logout).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertNull(prefs.getString("userName", null));
		assertNull(prefs.getString("ckinfo", null));
		assertEquals("尚未登录", a.statusText.getText().toString());
		// Back asks for confirmation before the screen finishes.
		a.onBackPressed();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
	}
}
