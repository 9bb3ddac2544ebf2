/*
 * Runs the search screen opened for every type and checks that each key press refines the query,
 * that an empty result clears the grid and shows a toast, that delete and clear restore the
 * earlier state, and that a result opens its video by id.
 */
package com.cyrano.tvlauncher.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyrano.tvlauncher.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search from the home's search button (TYPE=ALL): keys, results, no result, play. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends TestSupport {

	@Test
	public void keysSearchEveryTypeAndPlay() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("TYPE", "ALL");
		SearchActivity a = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
		// The last two keys are delete and clear, so the count is read once to reach them from the
		// end.
		int keys = a.keyGrid.getCount();
		click(a.keyGrid, 2); // C: a film and two series
		// Results arrive in the background, so each step polls until the grid holds the expected
		// count.
		assertTrue(TestSupport.idleUntil(() -> a.resultGrid.getCount() == 3, 5000));
		click(a.keyGrid, 16); // CQ: nothing
		assertTrue(TestSupport.idleUntil(() -> a.resultGrid.getCount() == 0, 5000));
		// An empty result both empties the grid and shows this toast.
		assertEquals("暂无内容", ShadowToast.getTextOfLatestToast());
		click(a.keyGrid, keys - 2); // delete Q
		assertTrue(TestSupport.idleUntil(() -> a.resultGrid.getCount() == 3, 5000));
		click(a.keyGrid, 0); // CA
		assertTrue(TestSupport.idleUntil(() -> a.resultGrid.getCount() == 1, 5000));
		assertEquals("CA", a.keyView.getText().toString());
		click(a.resultGrid, 0);
		// The only CA result is video 4, and clicking it starts an activity carrying that id.
		assertEquals("4", shadowOf(a).getNextStartedActivity().getStringExtra("ID"));
		click(a.keyGrid, keys - 1); // clear
		// Checked at once, without polling: clearing empties the results directly rather than
		// waiting on a new search.
		assertEquals(0, a.resultGrid.getCount());
		assertEquals("", a.keyView.getText().toString());
	}
}
