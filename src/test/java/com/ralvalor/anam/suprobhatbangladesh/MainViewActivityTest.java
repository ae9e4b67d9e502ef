package com.ralvalor.anam.suprobhatbangladesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pribezo.android.RssItem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainViewActivityTest {
	private MainViewActivity activity;
	private ListView list;

	@Before
	public void startApp() throws Exception {
		LocalNewsSite.use();
		activity = Robolectric.buildActivity(MainViewActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.listMainView);
	}

	private void awaitTitle(String title) throws InterruptedException {
		// The adapter is null until the first fetch completes.
		LocalNewsSite.await(() -> list.getAdapter() != null
				&& title.equals(((RssItem) list.getAdapter().getItem(0)).getTitle()));
		assertEquals(title, ((RssItem) list.getAdapter().getItem(0)).getTitle());
	}

	/**
	 * Tabs are the container's children, in order.
	 */
	private TextView tab(int index) {
		return (TextView) ((LinearLayout) activity.findViewById(R.id.catagory_container)).getChildAt(index);
	}

	@Test
	public void startShowsTodaysFeedTickerAndTabs() throws Exception {
		awaitTitle("Port handles record cargo");
		// The spinner is a ProgressDialog that must be dismissed once the feed is shown.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Nine M letters still format as the full month name, since any four or more do.
		assertEquals(new SimpleDateFormat("MMMMMMMMM-dd-yyyy").format(new Date()),
				((TextView) activity.findViewById(R.id.edate)).getText().toString());
		// Sixteen tabs, with only the first one red at start.
		assertEquals(16, ((LinearLayout) activity.findViewById(R.id.catagory_container)).getChildCount());
		assertEquals(Color.RED, tab(0).getCurrentTextColor());
		assertEquals(Color.WHITE, tab(1).getCurrentTextColor());
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("New bus routes for the city", ((TextView) row.findViewById(R.id.listNewsTitle)).getText().toString());
		assertEquals("City Desk", ((TextView) row.findViewById(R.id.listNewsReporter)).getText().toString());
		// Exact spacing matters: three spaces and >> before each entry, and one trailing space.
		assertEquals("   >>Rain expected tonight   >>Markets close higher ",
				((TextView) activity.findViewById(R.id.mytaja)).getText().toString());
	}

	@Test
	public void unreachableFeedShowsToast() throws Exception {
		int closedPort;
		// Binding to port 0 gets a free port; closing it at once leaves a port that refuses
		// connections.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		// The first load goes through the working proxy before it is broken.
		awaitTitle("Port handles record cargo");
		System.setProperty("http.proxyPort", String.valueOf(closedPort));
		tab(9).performClick();
		LocalNewsSite.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Check your Internet connection.", ShadowToast.getTextOfLatestToast());
		// The spinner must also close when a fetch fails.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void destroyDuringFetchClosesSpinner() throws Exception {
		// A bound socket that is never accepted from lets connections hang, so the fetch stays in
		// progress while the activity is torn down.
		try (ServerSocket silent = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
			ActivityController<MainViewActivity> controller = Robolectric.buildActivity(MainViewActivity.class).setup();
			Dialog spinner = ShadowDialog.getLatestDialog();
			assertTrue(spinner.isShowing());
			controller.pause().stop().destroy();
			// Destroying the activity must dismiss the spinner of the pending fetch.
			assertFalse(spinner.isShowing());
		}
	}

	@Test
	public void tabLoadsItsCategoryAndTurnsRed() throws Exception {
		awaitTitle("Port handles record cargo");
		tab(9).performClick();
		awaitTitle("Home side wins the final");
		assertEquals(Color.RED, tab(9).getCurrentTextColor());
		assertEquals(Color.WHITE, tab(0).getCurrentTextColor());
	}

	@Test
	public void pickedDateRebuildsFeedLinkAndReloads() throws Exception {
		awaitTitle("Port handles record cargo");
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		String day = new SimpleDateFormat("yyyyMMdd").format(yesterday.getTime());
		activity.findViewById(R.id.datebtn).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar months are zero-based on both sides, so they pass through unchanged.
		picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work that the positive button posted.
		shadowOf(Looper.getMainLooper()).idle();
		// The picked date shows the day without padding, unlike dd at startup.
		assertEquals(new SimpleDateFormat("MMMM-d-yyyy").format(yesterday.getTime()),
				((TextView) activity.findViewById(R.id.edate)).getText().toString());
		assertEquals(day, ShadowToast.getTextOfLatestToast());
		// The date is put into m= and the cat value is left empty.
		assertEquals("http://www.suprobhat.com/?m=" + day + "&feed=rss2&cat=", activity.feed_link);
		awaitTitle("Fish market reopens");
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void rowOpensDetailsWithItsExtras() throws Exception {
		awaitTitle("Port handles record cargo");
		// Position 0 is the first feed item; no row view is needed.
		list.performItemClick(null, 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Port handles record cargo", intent.getStringExtra("title"));
		assertEquals("Staff Reporter", intent.getStringExtra("reporter"));
		assertEquals("http://www.suprobhat.com/?p=3", intent.getStringExtra("Link"));
		assertEquals("http://www.suprobhat.com/wp-content/uploads/port.png", intent.getStringExtra("imagelink"));
		// Only the time and zone are checked.
		assertTrue(intent.getStringExtra("pubdate").endsWith("08:00:00 +0600"));
		assertTrue(intent.getStringExtra("summary").startsWith("<p>The port handled"));
	}

	@Test
	public void homeOpensDeveloperPageAndShareOffersChooser() {
		activity.findViewById(R.id.home).performClick();
		// Home opens the developer page by the market scheme.
		assertEquals("market://developer?id=Example+Studio",
				shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals("Check out Suprobhat Bangladesh Bangla news app", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("developer?id=Example+Studio"));
	}

	/**
	 * Back opens the Quit? dialog; each button must dismiss it, and the dialog is returned for
	 * further checks.
	 */
	private AlertDialog quitDialogClick(int button) {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit?", shadowOf(dialog).getTitle().toString());
		dialog.findViewById(button).performClick();
		assertFalse(dialog.isShowing());
		return dialog;
	}

	@Test
	public void quitDialogButtons() {
		assertEquals("Cancel", ((Button) quitDialogClick(R.id.hard).findViewById(R.id.hard)).getText().toString());
		assertFalse(activity.isFinishing());
		// The Cancel button starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
		quitDialogClick(R.id.homeadd);
		assertEquals("market://developer?id=Example+Studio",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// With no store app to answer market:, the review goes to the web address.
		shadowOf(activity.getApplication()).checkActivities(true);
		// With checkActivities on, an https viewer has to be registered for the fallback to
		// resolve.
		ComponentName browser = new ComponentName("org.example.browser", "Browser");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addDataScheme("https");
		web.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
		quitDialogClick(R.id.medium);
		assertEquals("https://play.google.com/store/apps/details?id=com.ralvalor.anam.suprobhatbangladesh",
				shadowOf(activity).getNextStartedActivity().getDataString());
		quitDialogClick(R.id.easy);
		// The last button closes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void favOpensFavourites() {
		activity.findViewById(R.id.fav).performClick();
		assertEquals(FavoriateNewsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void optionsMenusInflate() {
		// PopupMenu serves only as a source of an empty Menu.
		Menu main = new PopupMenu(activity, list).getMenu();
		assertTrue(activity.onCreateOptionsMenu(main));
		assertNotNull(main.findItem(R.id.action_settings));
		// DetailsActivity is built with just a Link extra for this check.
		DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
				new Intent().putExtra("Link", "http://www.suprobhat.com/?p=1")).setup().get();
		Menu menu = new PopupMenu(details, list).getMenu();
		assertTrue(details.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));
	}
}
