/*
 * Drives DetailsActivity through the extras it reads: the texts it shows, the picture it loads or
 * hides, share and home, and saving to favourites. open builds the same Intent that the list
 * screens send, leaving imagelink out to model an article without a picture. Only the picture test
 * needs LocalNewsSite, since only it fetches anything. The favourite test runs against an empty
 * database and expects a second save to be refused with a different toast. Labels are read through
 * text, which returns a view's plain string.
 */
package com.ralvalor.anam.suprobhatbangladesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

	/**
	 * Keys must match what DetailsActivity reads, including the capital L in "Link".
	 */
	private static DetailsActivity open(String imagelink) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
				.putExtra("Link", "http://www.suprobhat.com/?p=3")
				.putExtra("title", "Port handles record cargo")
				.putExtra("reporter", "Staff Reporter")
				.putExtra("pubdate", "Wed, 16 Dec 2026 08:00:00 +0600")
				.putExtra("summary", "<p>The port handled <b>a record</b> load.</p>");
		// Leaving the extra out, not passing null, is the case under test in
		// hidesPictureWithoutLink.
		if (imagelink != null) {
			intent.putExtra("imagelink", imagelink);
		}
		// setup runs create, start and resume, so the views are filled when this returns.
		return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
	}

	private static String text(DetailsActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsArticleAndLoadsItsPicture() throws Exception {
		LocalNewsSite.use();
		DetailsActivity activity = open("http://www.suprobhat.com/wp-content/uploads/port.png");
		assertEquals("Port handles record cargo", text(activity, R.id.title));
		assertEquals("Staff Reporter", text(activity, R.id.reporter));
		assertEquals("Wed, 16 Dec 2026 08:00:00 +0600", text(activity, R.id.pubdate));
		// The summary is HTML; the shown text has its tags stripped, and trim drops any
		// surrounding whitespace.
		assertEquals("The port handled a record load.", text(activity, R.id.detailsnews).trim());
		// The date label always shows the current day, not the article's date.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(activity, R.id.edate));
		ImageView picture = (ImageView) activity.findViewById(R.id.detailsnewsimg);
		// The picture arrives on a background thread; await keeps running the main looper until it
		// is applied.
		LocalNewsSite.await(() -> picture.getDrawable() != null);
		assertNotNull(picture.getDrawable());
		assertEquals(View.VISIBLE, picture.getVisibility());
	}

	@Test
	public void hidesPictureWithoutLink() {
		assertEquals(View.GONE, open(null).findViewById(R.id.detailsnewsimg).getVisibility());
	}

	@Test
	public void shareSendsTitleAndLinkAndHomeCloses() {
		DetailsActivity activity = open(null);
		activity.findViewById(R.id.share).performClick();
		// Sharing starts a chooser that wraps the real send Intent.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Port handles record cargo", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://www.suprobhat.com/?p=3", send.getStringExtra(Intent.EXTRA_TEXT));
		activity.findViewById(R.id.home).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void favSavesArticleOnce() {
		DetailsActivity activity = open("http://www.suprobhat.com/wp-content/uploads/port.png");
		activity.findViewById(R.id.fav).performClick();
		// The message starts with a space, and the comparison is exact.
		assertEquals(" News saved successfully!", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.fav).performClick();
		assertEquals("News already exist in your favorite list.", ShadowToast.getTextOfLatestToast());
		DatabaseHandler db = new DatabaseHandler(activity);
		// Two clicks must still leave one row.
		assertEquals(1, db.getnewssCount());
		FavoirateNews saved = db.getAllnewss().get(0);
		assertEquals("http://www.suprobhat.com/?p=3", saved.get_newslink());
		assertEquals("http://www.suprobhat.com/wp-content/uploads/port.png", saved.get_imagelink());
	}
}
