/*
 * Shows one news story passed in through Intent extras and lets the user share it, save it as a
 * favourite, or close the screen. onCreate copies the extras into static fields. Then initRId
 * fills the views, addEventListener wires the three buttons, and startAdNetwork requests a banner
 * ad. The click handlers read the static fields at click time, so they see the extras of the most
 * recently created instance. Flurry sessions open in onStart and close in onStop.
 */
package com.ralvalor.anam.suprobhatbangladesh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DetailsActivity extends Activity {
	ImageView imgview;
	TextView detailsnews, title, pubdate, reporter, edate,bottomtitle,toptitle;
	Button detailsbtn;
	WebView detailsWebview;
	/**
	 * These fields are static, so every DetailsActivity shares them and each onCreate overwrites
	 * them.
	 */
	static String BLOG_URL;
	static ProgressDialog spinnerDialog;
	static String ntitle, nreporter, npubdate, nimagelink, nsummary;
	ImageButton share, fav, home;
	LinearLayout lineardetails;
	static final String Xpath_dgen_index = "//div[@class='entry-content']";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window settings are applied before setContentView, because requestWindowFeature
		// must be called before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_details);
		
		BLOG_URL = getIntent().getStringExtra("Link");
		ntitle = getIntent().getStringExtra("title");
		nreporter = getIntent().getStringExtra("reporter");
		npubdate = getIntent().getStringExtra("pubdate");
		nimagelink = getIntent().getStringExtra("imagelink");
		nsummary = getIntent().getStringExtra("summary");
		Log.i("",BLOG_URL);
		
		// initRId must run first, because the listeners attach to buttons that it looks up.
		initRId();
		addEventListener();
		startAdNetwork();
	}

	@SuppressLint("SimpleDateFormat")
	private void initRId() {
		Date myDate = new Date();

		edate = (TextView) findViewById(R.id.edate);
		// The header shows the device's current date as day/month/four-digit year, not the story's
		// date.
		edate.setText(new SimpleDateFormat("dd/MM/yyyy").format(myDate));

		share = (ImageButton) findViewById(R.id.share);
		fav = (ImageButton) findViewById(R.id.fav);
		home = (ImageButton) findViewById(R.id.home);
		
		detailsnews = (TextView) findViewById(R.id.detailsnews);
		title = (TextView) findViewById(R.id.title);
		pubdate = (TextView) findViewById(R.id.pubdate);
		reporter = (TextView) findViewById(R.id.reporter);

		imgview = (ImageView) findViewById(R.id.detailsnewsimg);
		lineardetails = (LinearLayout) findViewById(R.id.lineardetailsnews);

		if (ntitle != null && ntitle.isEmpty() != true)
			title.setText(ntitle);
		else
			title.setText("");

		if (nreporter != null && nreporter.isEmpty() != true)
			reporter.setText(nreporter);
		else
			reporter.setText("");

		// A publication date of "0" is treated as missing and shown blank, while the other fields
		// are blanked only when empty.
		if (npubdate != null && npubdate.equals("0") != true)
			pubdate.setText(npubdate);
		else
			pubdate.setText("");

		// The summary is parsed as HTML, so its markup is rendered instead of shown as text.
		if (nsummary != null && nsummary.isEmpty() != true)
			detailsnews.setText(Html.fromHtml(nsummary));
		else
			detailsnews.setText("");

		// Only null hides the image; an empty link still shows the view and passes the link to
		// Image.loadToView.
		if (nimagelink == null) {
			imgview.setEnabled(false);
			imgview.setVisibility(View.GONE);
		} 
		else {
			imgview.setEnabled(true);
			imgview.setVisibility(View.VISIBLE);
			Image img = new Image();
			img.loadToView(nimagelink, imgview);
		}
	}

	private void addEventListener() {
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ntitle);
				sharingIntent.putExtra(Intent.EXTRA_TEXT, BLOG_URL);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));

			}
		});
		fav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatabaseHandler db = new DatabaseHandler(DetailsActivity.this);
				// A story counts as already saved when a row with the same title and link exists.
				int flag = db.Exists(ntitle,BLOG_URL);
				if( flag > 0 ) {
					// This branch closes the helper here, while in the other branch addnews closes
					// the database itself.
					db.close();
					Toast.makeText(getApplicationContext(),
							"News already exist in your favorite list.",
							Toast.LENGTH_SHORT).show();
				}
				else {
					// Arguments follow the constructor order title, reporter, pubdate, summary,
					// imagelink, newslink, and the stored link is BLOG_URL.
					db.addnews(new FavoirateNews(ntitle, nreporter, npubdate,nsummary,nimagelink,BLOG_URL));
					
					Toast.makeText(getApplicationContext(),
							" News saved successfully!", Toast.LENGTH_SHORT)
							.show();
				}
				
			}
		});
		
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DetailsActivity.this.finish();
			}
		});

	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.details, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}
	@Override
	public void onStart()
	{
	     super.onStart();       
	     FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");       //configure your flurry key from here
	}

	@Override
	public void onStop()
	{
	     super.onStop();
	     FlurryAgent.onEndSession(this);
	}
	private void startAdNetwork() 
	{	    
	    AdView adView = (AdView)this.findViewById(R.id.adView);
	    adView.loadAd(new AdRequest());
	}
}
