/*
 * Runs the user centre. Every server call goes through post, which builds one query from the
 * stored token, the given fields, a device mark code and the time, and queues it as a
 * SignedRequest. handleResponse parses the replies: it stores account fields in the preferences,
 * passes non-200 codes to the main-thread handler for a toast, and refreshes the status line and
 * the current tab. The five tab buttons share one click listener, and listType with showUserInfo
 * decide which tab refreshData re-clicks. The preference keys userName, vip, fen and ckinfo carry
 * the account between this screen and its requests.
 */
package com.cyrano.tvlauncher;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrano.tvlauncher.adapter.AppAlbumAdapter;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.net2.SignedRequest;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.utils.TimeUtil;
import com.cyrano.tvlauncher.utils.ToastUtils;
import com.cyrano.tvlauncher.vod.db.Album;
import com.cyrano.tvlauncher.vod.db.AlbumDao;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * User centre: account (login, register, password recovery, bind, logout), the user info tab and
 * the album tabs (0 follow-up dramas, 1 favourites, 2 history), app authorization.
 */
public class UserActivity extends BaseActivity {
	/** The list tabs by listType, then the user info and app tabs. */
	static final int[] TABS = {R.id.rb_user_alert, R.id.rb_user_collect, R.id.rb_user_history, R.id.rb_user, R.id.rb_user_app};
	/**
	 * Indexed by reply code minus one: code 1 shows request_failure and code 8 the log-in-first
	 * text. Codes outside 1 to 8 get no prefix.
	 */
	static final int[] CODE_TEXTS = {R.string.request_failure, R.string.Account_expiration, R.string.disconnect,
			R.string.Account_has_been_disabled, R.string.request_failures, R.string.Account_information_has_expired,
			R.string.Account_information_error, R.string.Please_log_in_to_your_account_first};

	/** 1-8: the reply codes, toasted with the server's text; 10: the login dialog. */
	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 10) {
				requireLogin();
				return;
			}
			// Worked case: code 3 with a msg toasts the disconnect text, a space, then the msg.
			// Code 9 toasts only the msg, and a null obj adds nothing.
			String text = msg.what >= 1 && msg.what <= 8 ? getString(CODE_TEXTS[msg.what - 1]) : "";
			// trim drops the joining space when either part is empty.
			ToastUtils.show(UserActivity.this, (text + " " + (msg.obj == null ? "" : msg.obj)).trim(), R.drawable.toast_err);
		}
	};
	SharedPreferences prefs;
	AlbumDao albumDao;
	ArrayList<Album> albums;
	AppAlbumAdapter<Album> albumAdapter;
	/**
	 * Index into TABS of the current list tab: 0 follow-up dramas, 1 favourites, 2 history.
	 */
	int listType;
	/**
	 * Starts at -1, before any grid item is selected.
	 */
	int selectedPosition = -1;
	/**
	 * While true, refreshData re-clicks rb_user; otherwise it re-clicks the list tab at listType.
	 */
	boolean showUserInfo = true;
	boolean loadingFlag;
	boolean longClickDisabled;
	/** The account menu (bind, logout). */
	Dialog dialog;
	AlertDialog menuDialog;
	/**
	 * Reassigned each time the login dialog is built, so it refers to the latest dialog's code
	 * field.
	 */
	EditText codeField;
	TextView statusText;
	TextView loginText;
	TextView tipView;
	TextView countView;
	GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user);
		prefs = PrefUtil.prefs(this);
		albumDao = new AlbumDao(this);
		statusText = findViewById(R.id.tv_user_status);
		loginText = findViewById(R.id.tv_user_login);
		tipView = findViewById(R.id.tv_user_tip);
		countView = findViewById(R.id.tv_user_count);
		gridView = findViewById(R.id.gv_user_album);
		UserTabClickListener tabListener = new UserTabClickListener(this);
		for (int id : TABS) {
			// One listener instance serves all five tabs.
			findViewById(id).setOnClickListener(tabListener);
		}
		((RadioGroup) findViewById(R.id.rg_user)).setOnCheckedChangeListener(new UserRadioListener(this));
		gridView.setOnItemLongClickListener(new UserItemLongClickListener(this));
		gridView.setOnItemSelectedListener(new UserSpinnerSelectListener(this));
		findViewById(R.id.tv_user_refresh).setOnClickListener(new UserClickListener(this));
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_user_menu);
		UserMenuClickListener menuListener = new UserMenuClickListener(this);
		dialog.findViewById(R.id.btn_menu_bind).setOnClickListener(menuListener);
		// In the menu, logout goes through a confirm listener, while bind shares the listener used
		// by the login text.
		dialog.findViewById(R.id.btn_menu_logout).setOnClickListener(new UserConfirmClickListener(this));
		loginText.setOnClickListener(menuListener);
		// The status line is filled from the stored account before the first tab loads.
		showStatus();
		// performClick runs the user info tab's listener just as a real click would, so the screen
		// opens on that tab.
		findViewById(R.id.rb_user).performClick();
	}

	@Override
	public void onBackPressed() {
		// Back asks for confirmation instead of closing at once.
		new AlertDialog.Builder(this).setMessage(R.string.user_exit)
				.setPositiveButton(android.R.string.ok, new UserExitDialogListener(this))
				.setNegativeButton(android.R.string.cancel, new UserDialogClickListener(this)).show();
	}

	/** Account and VIP state from the preferences. */
	void showStatus() {
		String userName = prefs.getString("userName", null);
		// A missing or empty userName counts as logged out, and vip and fen are then not read.
		if (TextUtils.isEmpty(userName)) {
			statusText.setText(R.string.not_logged_on);
			loginText.setText(R.string.no_login);
			return;
		}
		String vip = prefs.getString("vip", "0");
		// vip is compared against the current time in seconds, so a stored "0" shows Expired.
		long vipTime = Long.parseLong(vip);
		loginText.setText(userName);
		// The text 999999999 is checked before the time comparison and shows the Lifetime_VIP
		// text. Points are appended in every logged-in case.
		statusText.setText(("999999999".equals(vip) ? getString(R.string.Lifetime_VIP)
				: vipTime > System.currentTimeMillis() / 1000L ? getString(R.string.user_vip) + TimeUtil.format(vipTime, null)
				: getString(R.string.Expired)) + "  " + getString(R.string.user_points) + prefs.getString("fen", "0"));
	}

	/** The account dialog: login, register (with the code on login type 2), password recovery. */
	void requireLogin() {
		View view = View.inflate(this, R.layout.dialog_user_login, null);
		final EditText nameField = view.findViewById(R.id.et_user_name);
		final EditText passField = view.findViewById(R.id.et_user_pass);
		codeField = view.findViewById(R.id.et_user_code);
		// The code field shows only when the stored login_type is 2; otherwise it is hidden.
		codeField.setVisibility(PrefUtil.get(this, "login_type", 0) == 2 ? View.VISIBLE : View.GONE);
		UserLoginDialogListener loginListener = new UserLoginDialogListener(this, nameField, passField);
		// The negative button, labelled user_seek, reuses loginListener together with the positive
		// login button.
		new AlertDialog.Builder(this).setTitle(R.string.user_login).setView(view)
				.setPositiveButton(R.string.user_login, loginListener)
				.setNeutralButton(R.string.user_register, new RegisterDialogClickListener(this, nameField, passField, getString(R.string.server_url)))
				.setNegativeButton(R.string.user_seek, loginListener).show();
	}

	void login(EditText nameField, EditText passField) {
		// Each field is trimmed and passed through encodeValue before being joined into the query.
		post(Api.url(this, "login"), "&user=" + text(nameField) + "&password=" + text(passField),
				new UserResponseListener(this, nameField, passField), new UserErrorListener(this));
	}

	void register(EditText nameField, EditText passField, EditText code, String url) {
		// A null code field leaves the code parameter out entirely.
		post(url, "&user=" + text(nameField) + "&password=" + text(passField) + (code == null ? "" : "&code=" + text(code)),
				new UserResponseListener2(this), new UserErrorListener2(this));
	}

	void showSeek() {
		View view = View.inflate(this, R.layout.dialog_user_seek, null);
		EditText nameField = view.findViewById(R.id.et_seek_user);
		String server = getString(R.string.server_url);
		view.findViewById(R.id.btn_seek_code).setOnClickListener(new UserSeekClickListener(this, nameField, server));
		// The reset listener gets the name, code and new-password fields together with the server
		// URL from resources.
		new AlertDialog.Builder(this).setTitle(R.string.user_seek).setView(view)
				.setPositiveButton(R.string.user_reset, new UserPasswordResetClickListener(this, nameField,
						view.findViewById(R.id.et_seek_code), view.findViewById(R.id.et_seek_pass), server))
				.setNegativeButton(android.R.string.cancel, new UserDialogClickListener(this)).show();
	}

	/** act=afcrc: type "seek" asks a code for the account in field, "bind" binds this device by the code in field. */
	void sendVerifyRequest(EditText field, String url, String type) {
		// For example, type seek with a field holding abc adds &value=abc&type=seek after the
		// token.
		post(url, "&value=" + text(field) + "&type=" + type, new UserResponseListener3(this), new UserErrorListener3(this));
	}

	void sendSeekRequest(EditText nameField, EditText code, EditText passField, String url) {
		post(url, "&user=" + text(nameField) + "&code=" + text(code) + "&password=" + text(passField),
				new UserSeekResponseListener(this, nameField, passField), new UserErrorHandler(this));
	}

	/** The bind dialog: act=bind sends a bind code to the account, then the code binds this device. */
	void showBind() {
		View view = View.inflate(this, R.layout.dialog_user_bind, null);
		TextView userView = view.findViewById(R.id.tv_bind_user);
		// Shows the stored account name, or nothing when none is stored.
		userView.setText(prefs.getString("userName", ""));
		view.findViewById(R.id.btn_bind_code).setOnClickListener(new UserBindCodeClickListener(this));
		view.findViewById(R.id.btn_bind).setOnClickListener(new UserBindClickListener(this, userView,
				view.findViewById(R.id.et_bind_code), getString(R.string.user_bind_code), getString(R.string.server_url)));
		new AlertDialog.Builder(this).setTitle(R.string.user_bind).setView(view)
				.setNegativeButton(android.R.string.cancel, new DismissDialogListener2(this)).show();
	}

	void loadUserInfo() {
		// No extra fields: the token taken from ckinfo is the only account data sent.
		post(Api.url(this, "user_info"), "", new UserResponseListener4(this), new UserLoadErrorListener(this));
	}

	void submitMessage(String message) {
		// The message text is encoded the same way as the form fields.
		post(Api.url(this, "message"), "&msg=" + ToastUtils.encodeValue(message), new UserResponseListener5(this), new UserRequestErrorListener(this));
	}

	void logout() {
		// Both buttons use one listener class, and the second argument, 0 or 1, tells them apart.
		new AlertDialog.Builder(this).setMessage(R.string.user_logout_ask)
				.setPositiveButton(R.string.user_logout, new UserLogoutDialogListener(this, 0))
				.setNegativeButton(R.string.user_switch, new UserLogoutDialogListener(this, 1)).show();
	}

	/** Every reply: codes other than 200 go to the handler; data stores the account (with the fields on login and reset) and may carry a message. */
	void handleResponse(String response, EditText nameField, EditText passField) {
		try {
			JSONObject json = new JSONObject(response);
			// Unlike the optInt used elsewhere, getInt throws on a missing code, and the catch
			// then posts 1.
			int code = json.getInt("code");
			String msg = json.optString("msg");
			if (code != 200) {
				// The code becomes msg.what and the server msg becomes obj, so the handler toasts
				// both.
				handler.obtainMessage(code, msg).sendToTarget();
				return;
			}
			JSONObject data = json.optJSONObject("data");
			if (data != null) {
				SharedPreferences.Editor editor = prefs.edit();
				// nameField is non-null only for the form replies (login and reset); their trimmed
				// texts are then stored as the account.
				if (nameField != null) {
					editor.putString("userName", nameField.getText().toString().trim()).putString("passWord", passField.getText().toString().trim());
				}
				// Only keys present in data are written, so a reply without vip keeps the old
				// value.
				for (String key : new String[] {"vip", "fen", "ckinfo"}) {
					if (data.has(key)) {
						// getString also turns numbers into text, so fen 120 is stored as "120",
						// the form showStatus reads.
						editor.putString(key, data.getString(key));
					}
				}
				// Committed before showStatus so the status line sees the new values.
				editor.commit();
				// The dialog opens only when data carries a non-empty message; its confirm
				// listener receives the same text.
				if (data.optString("message").length() > 0) {
					new AlertDialog.Builder(this).setTitle(R.string.user_message).setMessage(data.getString("message"))
							.setPositiveButton(android.R.string.ok, new UserConfirmDialogListener(this, data.getString("message")))
							.setNegativeButton(android.R.string.cancel, new DismissDialogListener2(this)).show();
				}
			}
			// A success msg, if any, is toasted as a success.
			if (msg.length() > 0) {
				ToastUtils.show(this, msg, R.drawable.toast_smile);
			}
			showStatus();
			// Only an account change reloads the current tab and signals the home screen.
			if (nameField != null) {
				refreshData();
				refreshHome();
			}
		} catch (JSONException e) {
			handler.sendEmptyMessage(1);
		}
	}

	void onRequestError(VolleyError error) {
		handler.sendEmptyMessage(1);
	}

	/** Has the home below log in again for the account now stored (after a login or a logout). */
	void refreshHome() {
		// setPackage limits the broadcast to receivers inside this app's package.
		sendBroadcast(new Intent(HomeActivity.ACTION_REFRESH).setPackage(getPackageName()));
	}

	/** Reloads the current tab. */
	void refreshData() {
		// performClick runs the tab's click listener again, just as a real click would.
		findViewById(showUserInfo ? R.id.rb_user : TABS[listType]).performClick();
	}

	/** The long-press menu of an album: delete it, clear the type. */
	void showItemMenu() {
		// A null listener is given to the builder; the list's own item listener is attached once
		// the dialog is shown.
		menuDialog = new AlertDialog.Builder(this).setItems(R.array.user_album_actions, null).show();
		// getListView is used only after show(), which is why the listener is attached here.
		menuDialog.getListView().setOnItemClickListener(new UserAlbumItemClickListener(this));
	}

	void refreshList() {
		// menuDialog must have been created by showItemMenu before this runs; the tab reloads
		// after the menu closes.
		menuDialog.dismiss();
		refreshData();
	}

	private static String text(EditText field) {
		// Trims first, so leading or trailing spaces are never encoded into the query.
		return ToastUtils.encodeValue(field.getText().toString().trim());
	}

	/** POST of the protocol: data = token, the fields, markcode and time, encrypted by mode Constant.ue; sign; Authorization. */
	void post(String url, String fields, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Worked query: login as a with password b gives
		// token=<ckinfo>&user=a&password=b&markcode=<mark>&t=<time>. With no stored ckinfo, string
		// concatenation writes the word null as the token.
		final String text = "token=" + prefs.getString("ckinfo", null) + fields + "&markcode=" + ToastUtils.getMarkCode(this)
				+ "&t=" + TimeUtil.currentTime();
		// The request goes on the app-wide queue, and the given listeners receive its reply or its
		// error.
		MyApplication.getRequestQueue(this).add(new SignedRequest(this, url, text, listener, errorListener));
	}
}
