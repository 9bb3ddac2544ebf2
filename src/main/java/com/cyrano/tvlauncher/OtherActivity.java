/*
 * Shows one option row whose value comes from the "Boot_start" preference, read as an index into
 * the other_boots array, and writes the shown value's index back when the screen pauses. It reuses
 * SettingPlayActivity's static helpers: value reads the index into the row's text, and indexOf
 * maps the text back to an index. Key and click listeners are attached to the value, the row's
 * prev/next buttons and the screen's two arrows.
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
 * Other settings: one option row (boot start), a value, its values, prev/next buttons and the
 * screen's two arrows. The shown value is saved when the screen pauses.
 */
public class OtherActivity extends BaseActivity {
	TextView optionText;
	String[] valueArray;
	ImageView leftArrow, rightArrow;
	SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other);
		sharedPreferences = PrefUtil.prefs(this);
		valueArray = getResources().getStringArray(R.array.other_boots);
		View row = findViewById(R.id.other_boot);
		// The helper labels the row and returns its value view. onPause reads this same view back
		// through indexOf, so any text the listeners put here that is not an entry of valueArray
		// is saved as 0.
		optionText = SettingPlayActivity.value(row, R.string.set_boot, sharedPreferences, "Boot_start", valueArray);
		leftArrow = findViewById(R.id.option_left);
		rightArrow = findViewById(R.id.option_right);
		View prev = row.findViewById(R.id.option_prev);
		View next = row.findViewById(R.id.option_next);
		optionText.setOnKeyListener(new OtherKeyListener(this));
		prev.setOnKeyListener(new OtherKeyListener2(this));
		next.setOnKeyListener(new OtherArrowKeyListener(this));
		prev.setOnClickListener(new OtherPrevClickListener(this));
		leftArrow.setOnClickListener(new OtherPrevClickListener2(this));
		next.setOnClickListener(new OtherNextClickListener(this));
		rightArrow.setOnClickListener(new OtherNextClickListener2(this));
		// Focus starts on the value, so the remote's first key presses reach OtherKeyListener.
		optionText.requestFocus();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// commit() writes synchronously. A text not found in the array is stored as index 0.
		sharedPreferences.edit().putInt("Boot_start", SettingPlayActivity.indexOf(optionText, valueArray)).commit();
	}
}
