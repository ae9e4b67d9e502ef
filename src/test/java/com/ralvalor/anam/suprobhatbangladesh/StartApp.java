/*
 * Runs the whole app flow once under Robolectric and prints what each screen shows. Each next
 * screen is built from the Intent that the previous one recorded, since Robolectric starts no
 * activity by itself. The main screen and the article are drawn into PNG files. Unlike the other
 * tests it never calls LocalNewsSite.use, so it depends on the proxy properties set for the JVM.
 */
package com.ralvalor.anam.suprobhatbangladesh;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.pribezo.android.RssItem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a person would, under Robolectric, its host here: the main screen, the first
 * row's article, which it saves, then the favourites, where it opens and deletes it. Prints what each shows and writes screenshots under target/. It reaches the
 * news site through the http.proxyHost and http.proxyPort given to it (README). The default test
 * run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		MainViewActivity main = Robolectric.buildActivity(MainViewActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.listMainView);
		// May time out with no adapter; that case is reported below instead of failing.
		LocalNewsSite.await(() -> list.getAdapter() != null);
		StringBuilder tabs = new StringBuilder();
		LinearLayout container = (LinearLayout) main.findViewById(R.id.catagory_container);
		for (int i = 0; i < container.getChildCount(); i++) {
			tabs.append('[').append(((TextView) container.getChildAt(i)).getText()).append(']');
		}
		System.out.println("Date: " + ((TextView) main.findViewById(R.id.edate)).getText());
		System.out.println("Tabs: " + tabs);
		System.out.println("Ticker: " + ((TextView) main.findViewById(R.id.mytaja)).getText());
		// A null adapter means the feed never arrived within the wait.
		if (list.getAdapter() == null) {
			System.out.println("No feed: is the news-site stand-in running?");
			return;
		}
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			RssItem item = (RssItem) list.getAdapter().getItem(i);
			System.out.println("Row " + (i + 1) + ": " + item.getTitle() + " / " + item.getReporter());
		}
		// Child views exist only after layout, and the thumbnail arrives later still, so both are
		// polled.
		LocalNewsSite.await(() -> list.getChildCount() > 0
				&& ((ImageView) list.getChildAt(0).findViewById(R.id.thumbImage)).getDrawable() != null);
		screenshot(main.getWindow().getDecorView(), "target/main-screen.png");

		// A real child view is passed so the click carries the row, as a user's tap would.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent opened = shadowOf(main).getNextStartedActivity();
		// The recorded Intent carries the article extras that DetailsActivity needs.
		DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, opened).setup().get();
		ImageView picture = (ImageView) details.findViewById(R.id.detailsnewsimg);
		LocalNewsSite.await(() -> picture.getDrawable() != null);
		System.out.println("Article: " + ((TextView) details.findViewById(R.id.title)).getText());
		System.out.println("Text: " + ((TextView) details.findViewById(R.id.detailsnews)).getText());
		screenshot(details.getWindow().getDecorView(), "target/article-screen.png");

		// Saves the opened article; the toast says whether it was new.
		details.findViewById(R.id.fav).performClick();
		System.out.println("Fav: " + ShadowToast.getTextOfLatestToast());
		// The favourites screen is reached from the main screen's fav button, through its recorded
		// Intent.
		main.findViewById(R.id.fav).performClick();
		FavoriateNewsActivity favourites = Robolectric.buildActivity(FavoriateNewsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		ListView saved = (ListView) favourites.findViewById(R.id.listfavView);
		TextView info = (TextView) favourites.findViewById(R.id.textinfo);
		System.out.println("Favourites: " + info.getText() + " First: "
				+ ((FavoirateNews) saved.getAdapter().getItem(0)).get_title());
		saved.performItemClick(null, 0, 0);
		System.out.println("Opens: " + shadowOf(favourites).getNextStartedActivity().getStringExtra("title"));
		// Ticks the first favourite and deletes it; the printed count shows what remains.
		saved.getAdapter().getView(0, null, saved).findViewById(R.id.favcheck).performClick();
		favourites.findViewById(R.id.deletebtn).performClick();
		System.out.println("After delete: " + info.getText());
	}

	private static void screenshot(View root, String file) throws Exception {
		// The qualifiers give a 360 by 640 dp screen at xhdpi, 2 px per dp, so a full window is
		// 720 by 1280 pixels; a zero size would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target directory must already exist, since FileOutputStream does not create
		// directories.
		try (OutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file);
	}
}
