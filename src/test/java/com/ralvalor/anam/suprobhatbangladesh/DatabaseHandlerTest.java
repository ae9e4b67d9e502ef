/*
 * Checks that a stored favourite comes back with every field intact, and that Exists matches only
 * when the title and the news link belong to the same row.
 */
package com.ralvalor.anam.suprobhatbangladesh;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

	@Test
	public void getnewsReturnsStoredFieldsInPlace() {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		db.addnews(new FavoirateNews("Title", "Reporter", "Date", "Summary", "http://picture", "http://news"));
		db.addnews(new FavoirateNews("Other", "Reporter", "Date", "Summary", null, "http://other"));
		// The id is taken from the stored row so the test does not depend on how ids are assigned;
		// it expects rows in insertion order.
		FavoirateNews first = db.getAllnewss().get(0);
		FavoirateNews news = db.getnews(first.getId());
		assertEquals("Title", news.get_title());
		assertEquals("Reporter", news.get_reporter());
		assertEquals("Date", news.get_pubdate());
		assertEquals("Summary", news.get_summary());
		assertEquals("http://picture", news.get_imagelink());
		assertEquals("http://news", news.get_newslink());
		// The second call pairs a stored title with another row's link, so it must give 0.
		assertEquals(1, db.Exists("Title", "http://news"));
		assertEquals(0, db.Exists("Title", "http://other"));
	}
}
