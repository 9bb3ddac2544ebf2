/*
 * Saves four albums to check the store's replace rule: the third save has the same id and type as
 * the first, so it replaces it and moves to the top (A2, then B), while the fourth, same id but
 * type 1, stays a separate album of its own type.
 */
package com.cyrano.tvlauncher.vod.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The album store's rule that playing records rest on: saving an album again replaces it, latest first. */
@RunWith(RobolectricTestRunner.class)
public class CoreAlbumDaoTest {

	@Test
	public void saveReplacesTheSameAlbumOfItsTypeLatestFirst() {
		AlbumDao dao = new AlbumDao(RuntimeEnvironment.getApplication());
		dao.save(album("1", "movie", 2, "A"));
		dao.save(album("2", "movie", 2, "B"));
		dao.save(album("1", "movie", 2, "A2"));
		dao.save(album("1", "movie", 1, "F"));

		ArrayList<Album> history = dao.queryByType(2);
		assertEquals(2, history.size());
		assertEquals("A2", history.get(0).getName());
		// The picture set by album() comes back, so fields other than the name also survive the
		// replace.
		assertEquals("a.png", history.get(0).getPic());
		assertEquals("F", dao.queryByType(1).get(0).getName());
	}

	private static Album album(String id, String type, int typeId, String name) {
		Album a = new Album();
		a.setAlbumId(id);
		a.setAlbumType(type);
		a.setTypeId(typeId);
		a.setName(name);
		a.setPic("a.png");
		return a;
	}
}
