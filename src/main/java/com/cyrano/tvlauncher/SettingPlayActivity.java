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

		View row = row(R.id.play_theme, R.string.set_theme);
		themeText = value(row, "Play_theme", themes);
		themeText.setOnKeyListener(new ThemeKeyListener(this));
		row.findViewById(R.id.option_prev).setOnClickListener(new PlayThemeClickListener(this));
		row.findViewById(R.id.option_next).setVisibility(View.GONE);

		row = row(R.id.play_decoding, R.string.set_decoding);
		optionValueView = value(row, "Play_decoding", optionValues);
		optionValueView.setOnKeyListener(new SettingPlayKeyListener(this));
		row.findViewById(R.id.option_prev).setOnClickListener(new SettingPlayPrevClickListener(this));
		row.findViewById(R.id.option_next).setOnClickListener(new SettingOptionNextListener(this));

		row = row(R.id.play_key, R.string.set_key);
		playValue = value(row, "Play_key", keyOptions);
		playValue.setOnKeyListener(new SettingPlayKeyListener2(this));
		row.findViewById(R.id.option_prev).setOnClickListener(new SettingPlayPrevClickListener3(this));
		row.findViewById(R.id.option_next).setOnClickListener(new SettingPlayNextClickListener2(this));

		row = row(R.id.play_next, R.string.set_next);
		playKeyValue = value(row, "Play_next", playKeys);
		playKeyValue.setOnKeyListener(new SettingPlayKeyListener3(this));
		row.findViewById(R.id.option_prev).setOnClickListener(new SettingPlayPrevClickListener2(this));
		row.findViewById(R.id.option_next).setOnClickListener(new SettingPlayNextClickListener(this));
		themeText.requestFocus();
	}

	View row(int rowId, int labelId) {
		View row = findViewById(rowId);
		((TextView) row.findViewById(R.id.option_label)).setText(labelId);
		return row;
	}

	/** The row's value view showing the saved index of values. */
	TextView value(View row, String key, String[] values) {
		TextView view = row.findViewById(R.id.option_value);
		int i = sharedPreferences.getInt(key, 0);
		view.setText(values[i < values.length ? i : 0]);
		return view;
	}

	@Override
	protected void onPause() {
		super.onPause();
		sharedPreferences.edit().putInt("Play_theme", indexOf(themeText, themes))
				.putInt("Play_decoding", indexOf(optionValueView, optionValues))
				.putInt("Play_key", indexOf(playValue, keyOptions))
				.putInt("Play_next", indexOf(playKeyValue, playKeys)).commit();
	}

	static int indexOf(TextView view, String[] values) {
		int i = java.util.Arrays.asList(values).indexOf(view.getText().toString());
		return i < 0 ? 0 : i;
	}
}
