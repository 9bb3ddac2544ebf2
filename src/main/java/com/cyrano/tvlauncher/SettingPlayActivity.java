package com.cyrano.tvlauncher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.utils.PrefUtil;

/**
 * Play settings: four option rows (theme, decoding, OK key, auto next), each a value, its values,
 * two arrows and prev/next buttons. The shown values are saved when the screen pauses.
 */
public class SettingPlayActivity extends BaseActivity {
	TextView themeText, optionValueView, playValue, playKeyValue;
	String[] themes, optionValues, keyOptions, playKeys;
	ImageView leftArrow, rightArrow, optionLeftArrow, optionRightArrow, keyLeftArrow, keyRightArrow, prevArrow, nextArrow;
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

		View row = row(R.id.play_theme, R.string.set_theme);
		themeText = value(row, "Play_theme", themes);
		leftArrow = row.findViewById(R.id.option_left);
		rightArrow = row.findViewById(R.id.option_right);
		themeText.setOnKeyListener(new ThemeKeyListener(this));
		PlayThemeClickListener themeClick = new PlayThemeClickListener(this);
		row.findViewById(R.id.option_prev).setOnClickListener(themeClick);
		leftArrow.setOnClickListener(themeClick);
		row.findViewById(R.id.option_next).setVisibility(View.GONE);

		row = row(R.id.play_decoding, R.string.set_decoding);
		optionValueView = value(row, "Play_decoding", optionValues);
		optionLeftArrow = row.findViewById(R.id.option_left);
		optionRightArrow = row.findViewById(R.id.option_right);
		optionValueView.setOnKeyListener(new SettingPlayKeyListener(this));
		row.findViewById(R.id.option_prev).setOnClickListener(new SettingPlayPrevClickListener(this));
		optionLeftArrow.setOnClickListener(new PrevValueClickListener(this));
		row.findViewById(R.id.option_next).setOnClickListener(new SettingOptionNextListener(this));
		optionRightArrow.setOnClickListener(new OptionCycleListener(this));

		row = row(R.id.play_key, R.string.set_key);
		playValue = value(row, "Play_key", keyOptions);
		keyLeftArrow = row.findViewById(R.id.option_left);
		keyRightArrow = row.findViewById(R.id.option_right);
		playValue.setOnKeyListener(new SettingPlayKeyListener2(this));
		row.findViewById(R.id.option_prev).setOnClickListener(new SettingPlayPrevClickListener3(this));
		keyLeftArrow.setOnClickListener(new SettingPlayPrevListener(this));
		row.findViewById(R.id.option_next).setOnClickListener(new SettingPlayNextClickListener2(this));
		keyRightArrow.setOnClickListener(new SettingPlayNextListener(this));

		row = row(R.id.play_next, R.string.set_next);
		playKeyValue = value(row, "Play_next", playKeys);
		prevArrow = row.findViewById(R.id.option_left);
		nextArrow = row.findViewById(R.id.option_right);
		playKeyValue.setOnKeyListener(new SettingPlayKeyListener3(this));
		SettingPlayPrevClickListener2 prev = new SettingPlayPrevClickListener2(this);
		row.findViewById(R.id.option_prev).setOnClickListener(prev);
		prevArrow.setOnClickListener(prev);
		SettingPlayNextClickListener next = new SettingPlayNextClickListener(this);
		row.findViewById(R.id.option_next).setOnClickListener(next);
		nextArrow.setOnClickListener(next);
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
