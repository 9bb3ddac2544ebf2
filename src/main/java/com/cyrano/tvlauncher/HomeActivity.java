/*
 * The launcher's home. onCreate reads the screen size, wires the top buttons, builds the pager
 * pages, registers the connectivity and refresh receivers, starts InstalledPackagesLoader on a
 * thread and calls refreshHome. refreshHome sends the device login and posts 5 to HomeHandler; the
 * login reply goes to handleDataResponse, and the entries reply requested by loadData goes to
 * handleResponse. Both replies pass through replyData, which routes failures to HomeHandler
 * messages 1 and 7. The UI updates run through those handler messages, and both receivers are
 * removed in onDestroy.
 */
package com.cyrano.tvlauncher;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.net.AccountActivity;
import com.cyrano.tvlauncher.net.SettingsFragment;
import com.cyrano.tvlauncher.scroll.DurationScroller;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's hub: the account page, the settings page (when "Topic" is not 0) and the topic
 * page in a ViewPager with tabs, the entries from the server in a row below, and the buttons on top.
 */
public class HomeActivity extends BaseActivity {
	/** Broadcast that reloads the home. */
	public static final String ACTION_REFRESH = "com.cyrano.tvlauncher.REFRESH_HOME";
	/**
	 * Static, so this and currentPage are shared by every HomeActivity instance and outlive any
	 * one of them.
	 */
	static boolean disableSelection;
	static int currentPage;

	SharedPreferences sharedPreferences;
	HomeHandler handler;
	String userName;
	/** The device account: the markcode. */
	String accountInfo;
	String message;
	int toastIcon;
	JSONArray items;
	/**
	 * The mode for entries that give none, taken from the reply's "mode" and 1 when it is absent.
	 */
	int listMode;
	String currentType;
	String currentTypeName;
	/**
	 * The entry password exactly as received under "pass".
	 */
	String passwordMd5;
	/** "200" once the entry password was right. */
	String passwordState;
	AlertDialog passwordDialog;
	int activationStatus;
	/**
	 * Pixels from the display metrics at creation; they are not updated later.
	 */
	int screenWidth;
	int screenHeight;

	ViewPager viewPager;
	RadioGroup radioGroup;
	ImageView indicatorView;
	public ImageView focusFrame;
	Animation focusAnimation;
	AnimationSet slideAnimation;
	TranslateAnimation translateAnimation;
	float currentX;
	ImageView networkIcon;
	ImageView logoView;
	Bitmap logoBitmap;
	List<PackageInfo> installedPackages;

	AccountActivity leftPanel;
	SettingsFragment rightPanel;
	TopicFragment topicViews;

	NetworkChangeReceiver networkReceiver;
	HomeRefreshReceiver refreshReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		sharedPreferences = PrefUtil.prefs(this);
		accountInfo = ToastUtils.getMarkCode(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		handler = new HomeHandler(this);
		viewPager = (ViewPager) findViewById(R.id.home_pager);
		radioGroup = (RadioGroup) findViewById(R.id.home_tabs);
		indicatorView = (ImageView) findViewById(R.id.home_indicator);
		focusFrame = (ImageView) findViewById(R.id.home_focus);
		networkIcon = (ImageView) findViewById(R.id.home_network);
		logoView = (ImageView) findViewById(R.id.home_logo);
		focusAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		findViewById(R.id.home_search).setOnClickListener(new HomeSearchClickListener(this));
		findViewById(R.id.home_history).setOnClickListener(new HomeHistoryClickListener(this));
		findViewById(R.id.home_user).setOnClickListener(new HomeUserClickListener(this));
		findViewById(R.id.home_wallpaper).setOnClickListener(new HomeWallpaperClickListener(this));
		findViewById(R.id.home_play).setOnClickListener(new SettingPlayClickListener(this));
		findViewById(R.id.home_about).setOnClickListener(new OpenAboutClickListener(this));
		findViewById(R.id.home_clear).setOnClickListener(new HomeClearOpenListener(this));
		findViewById(R.id.home_search).setOnFocusChangeListener(new HomeFocusListener(this));
		findViewById(R.id.notice).setOnClickListener(new HomeHideNoticeClickListener(this));
		viewPager.setOnFocusChangeListener(new HomeFocusChangeListener(this));
		// The pages are built before either receiver is registered, so no broadcast is handled
		// before the pager exists.
		initPages();
		networkReceiver = new NetworkChangeReceiver(this);
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		refreshReceiver = new HomeRefreshReceiver(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From API 33 the RECEIVER_NOT_EXPORTED flag keeps the refresh broadcast to this app;
			// older releases register without a flag.
			registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH), RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
		}
		new Thread(new InstalledPackagesLoader(this)).start();
		refreshHome();
	}

	/** Pages: account, settings (only when "Topic" is not 0), topic; one tab each. */
	void initPages() {
		final List<Fragment> pages = new ArrayList<Fragment>();
		leftPanel = new AccountActivity();
		pages.add(leftPanel);
		// With "Topic" at 0 the settings tab is removed from the group, so tab index i still
		// matches page i: account 0, topic 1.
		if (PrefUtil.get(this, "Topic", 0) != 0) {
			rightPanel = new SettingsFragment();
			pages.add(rightPanel);
		} else {
			radioGroup.removeView(findViewById(R.id.home_tab_settings));
		}
		topicViews = new TopicFragment();
		pages.add(topicViews);
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			// i is the child index after any removal, so it is also the page index each listener
			// works with.
			radioGroup.getChildAt(i).setOnClickListener(new HomeTabClickListener(this, i));
			radioGroup.getChildAt(i).setOnFocusChangeListener(new HomeTabFocusListener(this, i));
		}
		radioGroup.setOnCheckedChangeListener(new HomeRadioGroupListener(this));
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pages.get(position);
			}

			@Override
			public int getCount() {
				return pages.size();
			}
		});
		viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
		try {
			// Replaces the pager's private mScroller by reflection with a DurationScroller; if the
			// field is missing, the exception is printed and the default scroller stays.
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			scroller.set(viewPager, new DurationScroller(this, new AccelerateInterpolator()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		String wallpaper = sharedPreferences.getString("wallpaperFileName", "");
		File file = new File(getFilesDir(), wallpaper);
		View root = findViewById(R.id.home_root);
		// An empty name, or a name whose file is gone, falls back to home_bg.
		if (!wallpaper.isEmpty() && file.isFile()) {
			root.setBackground(Drawable.createFromPath(file.getPath()));
		} else {
			root.setBackgroundResource(R.drawable.home_bg);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(networkReceiver);
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	/** Device login (the markcode as user and password), then the entries. */
	void refreshHome() {
		queue().add(new HomeRequest2(this, Request.Method.POST, Api.url(this, "device_login"),
				new HomeDataListener(this), new HomeErrorListener(this), PrefUtil.get(this, Constant.ue, 1),
				Constant.MODE1_KEY, Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
		// Posted right after queuing the login, before its reply arrives.
		handler.sendEmptyMessage(5);
	}

	void loadData() {
		queue().add(new HomeRequest(this, Request.Method.POST, Api.url(this, "home_list"),
				new HomeResponseListener(this), new HomeErrorListener(this), PrefUtil.get(this, Constant.ue, 1),
				Constant.MODE1_KEY, Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
	}

	private RequestQueue queue() {
		return MyApplication.getRequestQueue(this);
	}

	/** The reply's data, or null after toasting its code (HomeHandler 7) or a failure (1). */
	private JSONObject replyData(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			// With code 200 a "data" object is required, or getJSONObject throws and 1 is posted;
			// for example, {"code":500,"msg":"x"} stores "x" with the error icon and posts 7.
			if (reply.getInt("code") == 200) {
				return reply.getJSONObject("data");
			}
			message = reply.optString("msg");
			toastIcon = R.drawable.toast_err;
			handler.sendEmptyMessage(7);
		} catch (JSONException e) {
			handler.sendEmptyMessage(1);
		}
		return null;
	}

	/** Device login reply: welcomes a logged-in user, else stores the device account's token and VIP time. */
	void handleDataResponse(String response) {
		JSONObject data = replyData(response);
		if (data == null) {
			return;
		}
		activationStatus = data.optInt("status");
		userName = sharedPreferences.getString("userName", null);
		// A stored userName means a user is logged in; only without one are the device's ckinfo
		// and vip overwritten.
		if (userName != null) {
			handler.sendEmptyMessage(2);
		} else {
			// commit, not apply, so both values are written synchronously before this method
			// returns.
			sharedPreferences.edit().putString("ckinfo", data.optString("ckinfo"))
					.putString("vip", data.optString("vip")).commit();
		}
	}

	/** Entries reply: the entries, their default mode, the entry password, the logo and the notice. */
	void handleResponse(String response) {
		JSONObject data = replyData(response);
		if (data == null) {
			return;
		}
		items = data.optJSONArray("list");
		listMode = data.optInt("mode", 1);
		passwordMd5 = data.optString("pass");
		// Posted after items, listMode and passwordMd5 are all set, so the handler reads the new
		// values.
		handler.sendEmptyMessage(4);
		final String logo = data.optString("logo");
		if (!logo.isEmpty()) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The logo path is appended to the server_url resource. HomeLogoLoader runs on
					// this worker thread, and the UI step that follows shows whatever logoBitmap
					// then holds.
					new HomeLogoLoader(HomeActivity.this, getString(R.string.server_url) + logo).run();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							logoView.setImageBitmap(logoBitmap);
						}
					});
				}
			}).start();
		}
		String notice = data.optString("notice");
		if (!notice.isEmpty()) {
			TextView noticeView = (TextView) findViewById(R.id.notice);
			noticeView.setText(notice);
			noticeView.setVisibility(View.VISIBLE);
			// toastIcon is shared state: this smile icon and replyData's error icon overwrite each
			// other.
			toastIcon = R.drawable.toast_smile;
			new AlertDialog.Builder(this).setTitle(R.string.home_notice).setMessage(notice)
					.setPositiveButton(R.string.home_ok, new ConfirmDialogClickListener(this, getString(R.string.home_notice_read)))
					.setNegativeButton(R.string.home_cancel, new HomeDialogDismissListener(this)).show();
		}
	}

	void handleError(VolleyError error) {
		handler.sendEmptyMessage(1);
	}

	void handleMessage(Message msg) {
		handler.handleMessage(msg);
	}

	/** One button per entry in the row under the pages; listMode is the mode of entries that give none. */
	static void updateList(HomeActivity activity, JSONArray items, int listMode) {
		LinearLayout row = (LinearLayout) activity.findViewById(R.id.home_entries);
		row.removeAllViews();
		// A null items leaves the row empty after removeAllViews.
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject entry = items.optJSONObject(i);
			Button button = new Button(activity);
			button.setText(entry.optString("name"));
			button.setOnClickListener(new HomeEntryClickListener(activity, entry.optString("type"),
					entry.optString("name"), entry.optInt("mode", listMode)));
			button.setOnFocusChangeListener(new HomeFocusChangeListener2(activity, i));
			row.addView(button);
		}
	}

	/** The password dialog of a locked entry (currentType). */
	void openDefaultEntry() {
		EditText input = new EditText(this);
		// The input is masked as a password, and the EditText itself is handed to the listener to
		// read.
		input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordDialog = new AlertDialog.Builder(this).setTitle(R.string.home_password).setView(input)
				.setPositiveButton(R.string.home_ok, new HomePasswordDialogListener(this, input))
				.setNegativeButton(R.string.home_cancel, new HomeDialogDismissListener(this)).show();
	}

	void startActivityWithBundle(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/** Places the focus frame; a width of 0 keeps its size. */
	public void moveFocusFrame(int width, int height, float x, float y) {
		// A width of 0 or less keeps the whole layout, height included; only the position changes.
		if (width > 0) {
			ViewGroup.LayoutParams lp = focusFrame.getLayoutParams();
			lp.width = width;
			lp.height = height;
			focusFrame.setLayoutParams(lp);
		}
		focusFrame.setX(x);
		focusFrame.setY(y);
	}

	/**
	 * The set gets the translate animation, 300 ms, and fillAfter, so the indicator stays where
	 * the animation ends; it is not started here.
	 */
	void moveIndicator(AnimationSet set, TranslateAnimation translate) {
		set.addAnimation(translate);
		set.setDuration(300);
		set.setFillAfter(true);
		indicatorView.setVisibility(View.VISIBLE);
	}

	/** The topic page: its images open the topic screen. */
	public static class TopicFragment extends Fragment implements View.OnClickListener {
		ImageView[] imageViews;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			LinearLayout row = new LinearLayout(getActivity());
			// Three images with the same resource, all opening TopicActivity; which one was
			// clicked is not used.
			imageViews = new ImageView[3];
			for (int i = 0; i < imageViews.length; i++) {
				imageViews[i] = new ImageView(getActivity());
				imageViews[i].setImageResource(R.drawable.home_topic);
				imageViews[i].setFocusable(true);
				imageViews[i].setPadding(20, 20, 20, 20);
				imageViews[i].setOnClickListener(this);
				row.addView(imageViews[i]);
			}
			return row;
		}

		@Override
		public void onClick(View v) {
			startActivity(new Intent(getActivity(), TopicActivity.class));
		}
	}
}
