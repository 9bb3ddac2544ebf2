/*
 * Exercises the play-history screen against the server held by TestSupport, where user "test" has
 * played albums 4, 1 and 6. The helpers log in by committing userName and ckinfo before the
 * activity is built, then wait for the adapter to hold three items. actions() digs the long-press
 * dialog's list out of its content view. The tests follow the login path from the home, the list
 * order and its re-read on resume, deleting one entry or all of them, the login check on open, and
 * the toast and next screen for handler codes 1 to 8.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.vod.VideoPlayerActivity;
import com.cyrano.tvlauncher.vod.db.Album;
import com.cyrano.tvlauncher.vod.db.AlbumDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** The play history against the server stand-in (user "test" has played videos 4, 1, 6). */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest extends TestSupport {

	/**
	 * The preferences are committed before setup() because the screen reads them while it starts.
	 * A token the server does not hold gets a refusal instead of a list.
	 */
	static HistoryActivity open(String token) {
		prefs().edit().putString("userName", "test").putString("ckinfo", token).commit();
		return Robolectric.buildActivity(HistoryActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup().get();
	}

	static HistoryActivity openLoaded() {
		// Uses the server's own token for "test", so the history loads. The assert fails the test
		// if three items have not arrived within 5000 ms.
		HistoryActivity a = open(TestSupport.server.state.user("test").ckinfo);
		assertTrue(TestSupport.idleUntil(() -> a.historyAdapter.getCount() == 3, 5000));
		return a;
	}

	static ListView actions(HistoryActivity a) {
		// The list is the first child of the dialog's content view. Its position 0 deletes the
		// selected entry and position 1 clears all entries, as the tests below rely on.
		return (ListView) ((ViewGroup) a.dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	// a login on the user screen lasts across a start (the home keeps the user's token,
	// points and history); the home's history button lists the user's plays from the server; an item plays
	@Test
	public void loginLastsAcrossAStartAndTheHomeHistoryPlays() {
		HomeActivity home = TestSupport.launchHome();
		// Waits for the home's own device login to store a token before the user screen logs in as
		// "test".
		assertTrue(TestSupport.idleUntil(() -> prefs().contains("ckinfo"), 5000));
		home.findViewById(R.id.home_user).performClick();
		// Builds the user screen from the intent the click queued, because Robolectric does not
		// start the next activity by itself.
		Robolectric.buildActivity(UserActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		UserTest.type(UserTest.dialog(), R.id.et_user_name, "test");
		UserTest.type(UserTest.dialog(), R.id.et_user_pass, "123456");
		UserTest.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(TestSupport.idleUntil(() -> "test".equals(home.userName), 5000));
		// The first home learns the name from the login. A second, fresh home has to read it from
		// the stored preferences, which shows that the login lasts across a start.
		HomeActivity again = TestSupport.launchHome();
		assertTrue(TestSupport.idleUntil(() -> "test".equals(again.userName), 5000));
		assertEquals(TestSupport.server.state.user("test").ckinfo, prefs().getString("ckinfo", null));
		// "100" is the points value the server keeps for "test".
		assertEquals("100", prefs().getString("fen", null));
		again.findViewById(R.id.home_history).performClick();
		HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class, shadowOf(again).getNextStartedActivity())
				.setup().get();
		assertTrue(TestSupport.idleUntil(() -> a.historyAdapter.getCount() == 3, 5000));
		assertEquals("长安月下", ((Album) a.historyAdapter.getItem(0)).getName());
		// In the order 4, 1, 6, position 1 is album 1, so the player intent carries ID "1".
		a.gridView.performItemClick(null, 1, 1);
		Intent play = shadowOf(a).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("1", play.getStringExtra("ID"));
	}

	// one list in one order: the server's (a stored entry takes its place), read again when the screen shows
	// again (after the player saved its video at the top); the deleted and the opened album are the shown ones
	@Test
	public void listIsTheServersOrderAndReadAgainWhenShownAgain() {
		// Album 4 is saved locally with type id 2 before the screen opens. The list still has
		// three items in the server's order, so the stored entry takes its slot rather than adding
		// a fourth.
		Album stored = new Album();
		stored.setAlbumId("4");
		stored.setAlbumType("TV");
		stored.setTypeId(2);
		new AlbumDao(RuntimeEnvironment.getApplication()).save(stored);
		prefs().edit().putString("userName", "test").putString("ckinfo", TestSupport.server.state.user("test").ckinfo).commit();
		ActivityController<HistoryActivity> c = Robolectric.buildActivity(HistoryActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup();
		HistoryActivity a = c.get();
		assertTrue(TestSupport.idleUntil(() -> a.historyAdapter.getCount() == 3, 5000));
		assertEquals("长空之战", ((Album) a.historyAdapter.getItem(1)).getName());
		// Opening position 2 (album 6) and setting up the player makes the player save its album
		// at the top of the type-2 records. The next line waits for that.
		a.gridView.performItemClick(null, 2, 2);
		Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(a).getNextStartedActivity()).setup();
		assertTrue(TestSupport.idleUntil(() -> "6".equals(a.albumDao.queryByType(2).get(0).getAlbumId()), 5000));
		// Pausing, stopping, restarting and resuming makes the screen read the list again, so
		// album 6 now comes first.
		c.pause().stop().restart().resume();
		assertEquals("小熊学数学", ((Album) a.historyAdapter.getItem(0)).getName());
		// Deleting position 1 moves the later entry up, so index 1 then holds the album whose
		// click sends ID "1".
		a.gridView.getOnItemLongClickListener().onItemLongClick(a.gridView, null, 1, 1);
		actions(a).performItemClick(null, 0, 0);
		assertEquals("长空之战", ((Album) a.historyAdapter.getItem(1)).getName());
		a.gridView.performItemClick(null, 1, 1);
		assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("ID"));
	}

	@Test
	public void deleteOneThenNothingSelectedThenClearAllThenNothingLeft() {
		// Album 3 is saved with type id 1 so the test can show that clearing, which empties the
		// type-2 records, leaves other types alone.
		HistoryActivity a = openLoaded();
		Album kept = new Album();
		kept.setAlbumId("3");
		kept.setAlbumType("MOVIE");
		kept.setTypeId(1);
		a.albumDao.save(kept);
		// Deleting position 1 of 4, 1, 6 also removes album 1 from the local records, leaving 4
		// then 6, and resets selectedPosition to -1.
		a.gridView.getOnItemLongClickListener().onItemLongClick(a.gridView, null, 1, 1);
		ListView actions = actions(a);
		actions.performItemClick(null, 0, 0);
		assertEquals(2, a.historyAdapter.getCount());
		assertEquals("4", a.albumDao.queryByType(2).get(0).getAlbumId());
		assertEquals("6", a.albumDao.queryByType(2).get(1).getAlbumId());
		assertEquals(-1, a.selectedPosition);
		// With selectedPosition at -1, the delete action only toasts the no-selection text.
		actions.performItemClick(null, 0, 0);
		assertEquals(a.getString(R.string.No_selection), ShadowToast.getTextOfLatestToast());
		// Action 1 clears everything: the adapter empties, the type-2 rows go, the type-1 album
		// stays, and the count view shows the no-record text.
		actions.performItemClick(null, 1, 1);
		assertEquals(0, a.historyAdapter.getCount());
		assertTrue(a.albumDao.queryByType(2).isEmpty());
		assertEquals(1, a.albumDao.queryByType(1).size());
		assertEquals(a.getString(R.string.No_record), a.countView.getText().toString());
		// Clearing an already empty list toasts the no-deletion text instead.
		actions.performItemClick(null, 1, 1);
		assertEquals(a.getString(R.string.No_deletion), ShadowToast.getTextOfLatestToast());
		TestSupport.idleUntil(() -> true, 0);
		actions.requestFocus();
		// A back key sent to the focused action list must dismiss the dialog.
		actions.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(a.dialog.isShowing());
	}

	@Test
	public void openingAnItemNeedsTheLogin() {
		HistoryActivity a = openLoaded();
		// Only userName is removed, after the list has loaded, so this shows the login is checked
		// when an item is opened.
		prefs().edit().remove("userName").commit();
		a.gridView.performItemClick(null, 0, 0);
		TestSupport.idleUntil(() -> true, 0);
		assertEquals(a.getString(R.string.Please_log_in_to_your_account_first), ShadowToast.getTextOfLatestToast());
		assertEquals(UserActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	// an unknown token is refused by the server (7); then every code of the handler
	@Test
	public void serverRefusalAndEveryHandlerCode() {
		// "unknown" matches no token, so the server refuses with code 7 and the screen toasts the
		// account-information error.
		HistoryActivity a = open("unknown");
		assertTrue(TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
		assertEquals(a.getString(R.string.Account_information_error), ShadowToast.getTextOfLatestToast());
		// texts and next are indexed by code minus 1, and a null in next means that code starts no
		// screen. For example, code 2 toasts Account_expiration and opens EmpowerActivity, while
		// codes 1 and 5 only toast.
		int[] texts = {R.string.request_failure, R.string.Account_expiration, R.string.disconnect,
				R.string.Account_has_been_disabled, R.string.request_failures, R.string.Account_information_has_expired,
				R.string.Account_information_error, R.string.Please_log_in_to_your_account_first};
		Class<?>[] next = {null, EmpowerActivity.class, UserActivity.class, UserActivity.class, null, UserActivity.class,
				UserActivity.class, UserActivity.class};
		for (int code = 1; code <= 8; code++) {
			// Cleared on each pass so that a screen started for an earlier code is not read as
			// this code's.
			shadowOf(a).clearNextStartedActivities();
			a.handler.sendEmptyMessage(code);
			TestSupport.idleUntil(() -> true, 0);
			assertEquals(a.getString(texts[code - 1]), ShadowToast.getTextOfLatestToast());
			Intent started = shadowOf(a).getNextStartedActivity();
			assertEquals(next[code - 1] == null ? null : next[code - 1].getName(),
					started == null ? null : started.getComponent().getClassName());
		}
	}
}
