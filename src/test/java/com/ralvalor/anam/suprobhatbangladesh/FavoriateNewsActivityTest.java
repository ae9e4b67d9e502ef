/*
 * Seeds three favourites, opens FavoriateNewsActivity, and walks its whole cycle: the count text,
 * row binding, the Intent a tap sends, deleting ticked rows, and back. The rows are built with
 * getView directly rather than through layout. Ticks made on those rows still reach the activity,
 * because every row writes into the same checked array. After each delete the adapter is replaced,
 * so every check reads it again from list.
 */
package com.ralvalor.anam.suprobhatbangladesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriateNewsActivityTest {

	@Test
	public void listsOpensAndDeletesCheckedFavourites() {
		// Seeded before the activity is built, so its first showList sees all three.
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		for (String name : new String[] { "A", "B", "C" }) {
			db.addnews(new FavoirateNews("Title " + name, "Reporter " + name, "Date " + name,
					"<p>Summary " + name + "</p>", "http://pictures/" + name + ".png", "http://news/" + name));
		}
		FavoriateNewsActivity activity = Robolectric.buildActivity(FavoriateNewsActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listfavView);
		TextView info = (TextView) activity.findViewById(R.id.textinfo);
		assertEquals("3 news in your favorite list.", info.getText().toString());
		assertEquals(3, list.getAdapter().getCount());
		// A null convertView makes getView inflate a new row.
		assertEquals("Reporter B", ((TextView) list.getAdapter().getView(1, null, list)
				.findViewById(R.id.textView2)).getText().toString());

		// Position 1 is B, since rows come back in insertion order.
		list.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Title B", intent.getStringExtra("title"));
		assertEquals("http://news/B", intent.getStringExtra("Link"));
		assertEquals("http://pictures/B.png", intent.getStringExtra("imagelink"));
		assertEquals("Date B", intent.getStringExtra("pubdate"));
		assertEquals("<p>Summary B</p>", intent.getStringExtra("summary"));

		// Ticks A and C, positions 0 and 2, leaving B.
		list.getAdapter().getView(0, null, list).findViewById(R.id.favcheck).performClick();
		list.getAdapter().getView(2, null, list).findViewById(R.id.favcheck).performClick();
		activity.findViewById(R.id.deletebtn).performClick();
		// The count comes from the new adapter that showList installed.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Title B", db.getAllnewss().get(0).get_title());
		assertEquals("1 news in your favorite list.", info.getText().toString());
		// After the reload B sits at position 0 and all ticks are cleared, so it has to be ticked
		// again.
		list.getAdapter().getView(0, null, list).findViewById(R.id.favcheck).performClick();
		activity.findViewById(R.id.deletebtn).performClick();
		assertEquals("No news in your favorite list.", info.getText().toString());

		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}
}
