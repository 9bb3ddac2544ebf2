/*
 * Opens a category screen for films and checks its title, its five filters, that choosing a filter
 * narrows the grid and moves the check mark to that row, that a grid item starts the video player
 * with the video's id, and that the first filter brings back the whole type.
 */
package com.cyrano.tvlauncher.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cyrano.tvlauncher.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A category opened from a home entry (TYPE, TYPENAME); its filters; a chosen video plays. */
@RunWith(RobolectricTestRunner.class)
public class VodTypeTest extends TestSupport {

	/**
	 * Builds a fresh row view for position i and reads the text of its child view with the given
	 * id.
	 */
	static String text(AdapterView<?> list, int i, int id) {
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void categoryFiltersAndPlays() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodTypeActivity.class)
				.putExtra("TYPE", "MOVIE").putExtra("TYPENAME", "电影");
		VodTypeActivity a = Robolectric.buildActivity(VodTypeActivity.class, intent).setup().get();
		// The category's videos load in the background, so this waits for all three films.
		assertTrue(TestSupport.idleUntil(() -> a.gridView.getCount() == 3, 5000));
		assertEquals("电影", ((TextView) a.findViewById(cn.ikumiao.xlm.R.id.vod_type_name)).getText().toString());
		assertEquals(5, a.filterList.getCount());
		// "2024" keeps two of the three films, the check mark moves to it
		click(a.filterList, 4);
		assertTrue(TestSupport.idleUntil(() -> a.gridView.getCount() == 2, 5000));
		// Only the chosen row shows the check mark; the former row 0 turns INVISIBLE, not GONE, so
		// the rows keep their layout.
		assertEquals(View.VISIBLE, a.filterList.getAdapter().getView(4, null, a.filterList)
				.findViewById(cn.ikumiao.xlm.R.id.filter_gou).getVisibility());
		assertEquals(View.INVISIBLE, a.filterList.getAdapter().getView(0, null, a.filterList)
				.findViewById(cn.ikumiao.xlm.R.id.filter_gou).getVisibility());
		// Row 1 of the narrowed grid.
		assertEquals("星际远航", text(a.gridView, 1, cn.ikumiao.xlm.R.id.video_name));
		click(a.gridView, 1);
		Intent play = shadowOf(a).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
		// The id is the video's number among the server's seeded videos, not its grid position, so
		// row 1 here carries "3".
		assertEquals("3", play.getStringExtra("ID"));
		// the first filter is the whole type again
		click(a.filterList, 0);
		assertTrue(TestSupport.idleUntil(() -> a.gridView.getCount() == 3, 5000));
	}
}
