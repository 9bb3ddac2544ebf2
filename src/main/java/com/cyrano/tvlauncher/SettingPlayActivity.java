/*
 * Builds four option rows from string arrays. Each row shows the value at the index stored under
 * its preference key, and has one key listener on the value and click listeners on its prev/next
 * buttons. value and indexOf are static and shared with OtherActivity: value turns a stored index
 * into the view's text, and indexOf turns the text back into an index. onPause writes all four
 * indexes back in one commit. Values are stored as positions, so reordering an array changes what
 * a saved index means.
 */
package com.cyrano.tvlauncher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.PrefUtil;

/**
 * Play settings: four option rows (theme, decoding, OK key, auto next), each a value, its values and
 * prev/next buttons; the screen's two arrows light while left or right is pressed on a row. The
 * shown values are saved when the screen pauses.
 */
public class SettingPlayActivity extends BaseActivity {
	TextView themeText, optionValueView, playValue, playKeyValue;
	String[] themes, optionValues, keyOptions, playKeys;
	ImageView leftArrow, rightArrow;
	SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_play);
		sharedPreferences = PrefUtil.prefs(this);
		themes = getResources().getStringArray(R.array.play_themes);
		optionValues = getResources().getStringArray(R.array.play_decodings);
		keyOptions = getResources().getStringArray(R.array.play_keys);
		playKeys = getResources().getStringArray(R.array.play_nexts);
		leftArrow = findViewById(R.id.option_left);
		rightArrow = findViewById(R.id.option_right);

		View row = findViewById(R.id.play_theme);
		themeText = value(row, R.string.set_theme, sharedPreferences, "Play_theme", themes);
		themeText.setOnKeyListener(new ThemeKeyListener(this));
		row.findViewById(R.id.option_prev).setOnClickListener(new PlayThemeClickListener(this));
		// Only prev is shown on the theme row, so it changes through its key listener and the prev
		// click alone.
		row.findViewById(R.id.option_next).setVisibility(View.GONE);

		row = findViewById(R.id.play_decoding);
		optionValueView = value(row, R.string.set_decoding, sharedPreferences, "Play_decoding", optionValues);
		optionValueView.setOnKeyListener(new SettingPlayKeyListener(this));
		row.findViewById(R.id.option_prev).setOnClickListener(new SettingPlayPrevClickListener(this));
		row.findViewById(R.id.option_next).setOnClickListener(new SettingOptionNextListener(this));

		row = findViewById(R.id.play_key);
		playValue = value(row, R.string.set_key, sharedPreferences, "Play_key", keyOptions);
		playValue.setOnKeyListener(new SettingPlayKeyListener2(this));
		row.findViewById(R.id.option_prev).setOnClickListener(new SettingPlayPrevClickListener3(this));
		row.findViewById(R.id.option_next).setOnClickListener(new SettingPlayNextClickListener2(this));

		row = findViewById(R.id.play_next);
		playKeyValue = value(row, R.string.set_next, sharedPreferences, "Play_next", playKeys);
		playKeyValue.setOnKeyListener(new SettingPlayKeyListener3(this));
		row.findViewById(R.id.option_prev).setOnClickListener(new SettingPlayPrevClickListener2(this));
		row.findViewById(R.id.option_next).setOnClickListener(new SettingPlayNextClickListener(this));
		// Focus starts on the first row so remote keys reach ThemeKeyListener.
		themeText.requestFocus();
	}

	/** Labels the row; its value view shows the index of values saved under key. */
	static TextView value(View row, int labelId, SharedPreferences prefs, String key, String[] values) {
		((TextView) row.findViewById(R.id.option_label)).setText(labelId);
		TextView view = row.findViewById(R.id.option_value);
		// A key never saved gives 0, the first entry.
		int i = prefs.getInt(key, 0);
		// An index past the end, for example 5 for a three-entry array, shows entry 0 instead.
		view.setText(values[i < values.length ? i : 0]);
		return view;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// All four values go through one editor, so a pause writes them together. commit() blocks
		// until they are saved.
		sharedPreferences.edit().putInt("Play_theme", indexOf(themeText, themes))
				.putInt("Play_decoding", indexOf(optionValueView, optionValues))
				.putInt("Play_key", indexOf(playValue, keyOptions))
				.putInt("Play_next", indexOf(playKeyValue, playKeys)).commit();
	}

	static int indexOf(TextView view, String[] values) {
		// Matching is by exact text, so with duplicate entries the first one's position is saved.
		int i = java.util.Arrays.asList(values).indexOf(view.getText().toString());
		// A text not in the array gives -1, which is stored as 0.
		return i < 0 ? 0 : i;
	}
}
