/*
 * Tests ClearActivity's buttons against seeded state. open builds the activity and seeds two
 * albums for each typeId from 0 to 2, a wallpaper file name in the preferences and an empty cache
 * file. click presses a button and checks the latest toast. counts reports the albums left per
 * type as a three-digit string, for example 222 right after seeding.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import cn.ikumiao.xlm.R;

import com.cyrano.tvlauncher.vod.db.Album;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The clear screen as the home's clear button opens it, with records of each type, a wallpaper and a cached file. */
@RunWith(RobolectricTestRunner.class)
public class ClearActivityTest {

	private ClearActivity a;
	private File cached;

	private void open() throws Exception {
		a = Robolectric.buildActivity(ClearActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ClearActivity.class)).setup().get();
		for (int type = 0; type <= 2; type++) {
			for (int i = 0; i < 2; i++) {
				Album album = new Album();
				// Ids such as 0-0 and 0-1 differ within each type, so save keeps both rows instead
				// of replacing one with the other.
				album.setAlbumId(type + "-" + i);
				album.setAlbumType("TV");
				album.setTypeId(type);
				a.albumDao.save(album);
			}
		}
		a.prefs.edit().putString("wallpaperFileName", "w1.png").commit();
		cached = new File(a.getCacheDir(), "img.png");
		assertTrue(cached.createNewFile());
	}

	private void click(int id, int toast) {
		a.findViewById(id).performClick();
		assertEquals(a.getString(toast), ShadowToast.getTextOfLatestToast());
	}

	private String counts() {
		// The first size is joined to an empty string, so the + chain concatenates the three sizes
		// instead of adding them.
		return a.albumDao.queryByType(0).size() + "" + a.albumDao.queryByType(1).size() + a.albumDao.queryByType(2).size();
	}

	// each button clears what its toast says and nothing else
	@Test
	public void eachButtonClearsWhatItsToastSays() throws Exception {
		open();
		click(R.id.clear_cache, R.string.Data_cache_cleaning_successful);
		assertFalse(cached.exists());
		assertEquals("w1.png", a.prefs.getString("wallpaperFileName", null));
		// Clearing the cache leaves the wallpaper setting and all albums in place.
		assertEquals("222", counts());
		click(R.id.clear_wallpaper, R.string.Personality_settings_cleared_successfully);
		assertEquals("", a.prefs.getString("wallpaperFileName", null));
		// The album buttons clear types 0, 1 and 2 in turn, so each click turns one more digit to
		// 0: 022, then 002, then 000.
		click(R.id.clear_drama, R.string.Successfully_cleared_drama_tracking_records);
		assertEquals("022", counts());
		click(R.id.clear_collection, R.string.Collection_record_cleaning_successful);
		assertEquals("002", counts());
		click(R.id.clear_history, R.string.Playback_record_cleaning_successful);
		assertEquals("000", counts());
	}

	@Test
	public void clearAllClearsEverythingAndItsLabelFollowsTheFocus() throws Exception {
		open();
		click(R.id.clear_all, R.string.Cleanup_successful);
		assertEquals("000", counts());
		assertEquals("", a.prefs.getString("wallpaperFileName", null));
		assertFalse(cached.exists());
		View all = a.findViewById(R.id.clear_all);
		// The focus listener is called directly, so the label's colour change is checked without
		// real focus handling.
		all.getOnFocusChangeListener().onFocusChange(all, true);
		assertEquals(Color.BLACK, a.textView.getCurrentTextColor());
		all.getOnFocusChangeListener().onFocusChange(all, false);
		assertEquals(Color.WHITE, a.textView.getCurrentTextColor());
	}
}
