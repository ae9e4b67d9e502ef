/*
 * Shows a news screen for one chosen day and category: a row of category labels, a ticker line and
 * a list, all filled from RSS feeds. initRId builds the labels and puts today's date into
 * feed_link, and addEventListener wires the taps. fetchFeed then builds two feed URLs and starts
 * RssDownloadTask, which reads both feeds off the UI thread and hands the results to LazyAdapter
 * and the ticker. Tapping a label changes touched_tag and fetches again, and picking a date
 * rewrites feed_link before fetching again. The back key opens a quit dialog, and onStart/onStop
 * open and close an analytics session.
 */
package com.ralvalor.anam.suprobhatbangladesh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.pribezo.android.ListListener;
import org.pribezo.android.RssItem;
import org.pribezo.android.RssReader;

@SuppressLint("SimpleDateFormat")
public class MainViewActivity extends Activity implements ViewSwitcher.ViewFactory {
	ListView itcItems;
	RssReader rssReader;
	RssReader tajaReader;
	List<RssItem> rssItems;
	List<RssItem> rssItemsTaja;
	LazyAdapter adapter;
	Context mContext;
	ProgressDialog dialog;
	AsyncTask<Void, Void, String> task;
	TextView edate;
	TextView tajatxtview;
	 /**
	  * Index into CATAGORY_ITEM and CATAGORY_ID of the category to load; it starts at 0, so the
	  * first fetch uses the first label.
	  */
	 private int touched_tag =0;
	 /**
	  * Index highlighted by the previous fetch, kept so fetchFeed can turn that label back to
	  * white.
	  */
	 private int previous_tag=0;
	 LinearLayout catagory_container;
     TextView catagoryTxtView[];
		
     ImageButton fav;
     ImageButton home;
     ImageButton share;
     ImageButton tajanews;
     private int myYear;
     private int myMonth;
     private int myDay;
     /**
      * Day being shown, as yyyyMMdd digits; it is set to today in initRId and replaced in
      * onDateSet.
      */
     private String selecteddate;
  
   /**
    * Labels for the category row; entry i pairs with CATAGORY_ID[i], and both arrays hold 16
    * entries.
    */
   private final String[] CATAGORY_ITEM={
		  "প্রথম পাতা ",
		  		"রাজধানী ",
		    "মহানগর ",
		    "\u09b8\u09ae\u09cd\u09aa\u09be\u09a6\u0995\u09c0\u09df ",
		    "বহির্বিশ্ব ",
		    "দেশগ্রাম ",
		    "সংবাদ ",
		    "সুপ্রভাত বিজনেস ",
		    "\u09a6\u09c7\u0989\u09dc\u09bf ",
		    "খেলা ",
		    "শেষের পাতা ",
		    "ফিচার পাতা ",
		    "রাজনীতি ",
		    "শিল্পসাহিত্য ",
		    "সুপ্রভাত সুহৃদ ",
		    "\u200b\u09ac\u09bf\u09b6\u09c7\u09b7 \u0986\u09df\u09cb\u099c\u09a8"
	   };
   
    /**
     * Feed category ids appended to feed_link; for example, tapping label 1 sends 48 as the cat
     * value.
     */
    private final int[] CATAGORY_ID={ 
		  30,48,32,35,36,34,33,38,37,39,31,41,42,43,44,46};
   
   /**
    * Base for the feed URL; initRId and onDateSet overwrite it so that it ends in a date and an
    * empty cat= parameter.
    */
   String feed_link="http://www.suprobhat.com/?m=";
 
	/**
	 * Id passed to showDialog and matched in onCreateDialog.
	 */
	static final int ID_DATEPICKER = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_home);
		Button datePickerButton = (Button) findViewById(R.id.datebtn);
	
		datePickerButton.setOnClickListener(datePickerButtonOnClickListener);
			// initRId must run before addEventListener and fetchFeed, since both use the views,
			// the label array and the dated feed_link it sets.
			initRId();
		addEventListener();
		fetchFeed();
		      startAdNetwork();
		
		
	}

	@SuppressLint("InlinedApi")
	private void initRId() {
		Date myDate = new Date();
         mContext=this;
         edate=(TextView)findViewById(R.id.edate);
 		// Four or more M letters print the full month name, the same style that onDateSet writes
 		// after a date is picked.
 		edate.setText(new SimpleDateFormat("MMMMMMMMM-dd-yyyy").format(myDate));
		catagory_container=(LinearLayout)findViewById(R.id.catagory_container);

		catagoryTxtView = new TextView[CATAGORY_ITEM.length];

		LinearLayout.LayoutParams lp;

		// A single LayoutParams object is shared by every label, each with a 1-pixel margin on the
		// left and right.
		lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lp.setMargins(1, 0, 1, 0);



		for (int i = 0; i < CATAGORY_ITEM.length; i++)
		{
			TextView tv = new TextView(this);
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			tv.setText(CATAGORY_ITEM[i]);
			tv.setGravity(Gravity.CENTER);
			// The tag is the label's array index as an Integer; the click listener reads it back
			// to set touched_tag.
			tv.setTag(i);

			catagory_container.addView(tv, lp);
			catagoryTxtView[i] = tv;
		}
		
		fav=(ImageButton)findViewById(R.id.fav);
		home=(ImageButton)findViewById(R.id.home);
		share=(ImageButton)findViewById(R.id.share);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String today=sdf.format(myDate);
		selecteddate=today;
		// Ends with cat= so fetchFeed only has to append a category id.
		feed_link="http://www.suprobhat.com/?m="+selecteddate+"&feed=rss2&cat=";
		itcItems=(ListView)findViewById(R.id.listMainView);
		tajatxtview=(TextView)findViewById(R.id.mytaja);
		

		
	}

	private void addEventListener() {
		for (int i = 0; i < catagoryTxtView.length; i++)
		{
			catagoryTxtView[i].setOnClickListener(new OnClickListener()
			{
				public void onClick(View arg0)
				{
					// Only the index changes here; feed_link keeps the chosen date, so a category
					// tap reloads the same day.
					touched_tag = (Integer)arg0.getTag();
					fetchFeed();
					
				}
			});
		}
		fav.setOnClickListener(new OnClickListener() {
				
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(MainViewActivity.this, FavoriateNewsActivity.class);
			
				startActivity(i);
			}
		});
		home.setOnClickListener(new OnClickListener() {
	
			@Override
			public void onClick(View arg0) {
				try {
					// The market: scheme opens the store app; when no app handles it,
					// ActivityNotFoundException falls back to the web page.
					startActivity(new Intent(Intent.ACTION_VIEW, 
							Uri.parse("market://developer?id=Example+Studio")));
				} catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, 
							Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
				}
				
			}
		});
		
		//share with friends
		share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			    sharingIntent.setType("text/plain");
			    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out Suprobhat Bangladesh Bangla news app");
			    sharingIntent.putExtra(Intent.EXTRA_TEXT, "Get Suprobhat Bangladesh Bangla news app in your phone. Suprobhat Bangladesh in iphone / ipad 'http://apps.example/ios' Suprobhat Bangladesh in android 'https://play.google.com/store/apps/developer?id=Example+Studio' ");
			    startActivity(Intent.createChooser(sharingIntent, "Share via"));
				
			}
		});
		
		
	}
	/**
	 * Reads the current date on each click as the picker's start date, then asks onCreateDialog
	 * for the dialog.
	 */
	private OnClickListener datePickerButtonOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Calendar c = Calendar.getInstance();
			myYear = c.get(Calendar.YEAR);
	        myMonth = c.get(Calendar.MONTH);
	        myDay = c.get(Calendar.DAY_OF_MONTH);
	 
	        showDialog(ID_DATEPICKER);

		}

	};


	/**
	 * Both URLs share feed_link's date. The second one always asks for category 47, whose titles
	 * feed the ticker line and not the list.
	 */
	private void fetchFeed() {
		String lurl = feed_link + CATAGORY_ID[touched_tag];
		
		String tajaurl = feed_link + "47" ;	
		// The first call has both indexes at 0, so it only colours label 0; later calls also reset
		// the old label to white.
		if( touched_tag==previous_tag)
		{
		 catagoryTxtView[touched_tag].setTextColor(Color.RED);
		}
		else
		{
			catagoryTxtView[touched_tag].setTextColor(Color.RED);
			catagoryTxtView[previous_tag].setTextColor(Color.WHITE);
		}
	
		previous_tag=touched_tag;
		
		  Log.i("", "turl: " + lurl); 
		  Log.i("", "tajaurl: " + tajaurl);

		// Fresh readers are built on each call; the task reads them through the rssReader and
		// tajaReader fields.
		rssReader = new RssReader(lurl);
		tajaReader =new RssReader(tajaurl);
		task = new RssDownloadTask().execute();
	}
	
	
	private DatePickerDialog.OnDateSetListener myDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			String month []={"January","February","March","April","May","June",
					"July","August","September","October","November","December"
			};

			// monthOfYear counts from 0, so it indexes the name array directly; the date shown
			// here leaves the day unpadded.
			String date =month[monthOfYear]+"-"+dayOfMonth+"-"+year;
			edate.setText(date);
			String  monthg,dayg ;

			 // Pads to two digits so the date stays in yyyyMMdd form. For example, monthOfYear 8
			 // gives 9 and then "09", and day 5 gives "05", both placed after the four-digit year.
			 if(monthOfYear + 1 <10){
				monthg= "0" + String.valueOf(monthOfYear+1);
			}
			 else
			{
				 monthg=String.valueOf(monthOfYear+1);
			}
			if(dayOfMonth <10)
			{
				dayg = "0" + String.valueOf(dayOfMonth);
			}
			else
			{
				dayg = String.valueOf(dayOfMonth);
			}
		

			 selecteddate =		String.valueOf(year)+monthg+ dayg;			
			Log.d("selected", selecteddate);
			Toast.makeText(MainViewActivity.this, selecteddate, Toast.LENGTH_LONG)
			.show();
			feed_link="http://www.suprobhat.com/?m="+selecteddate+"&feed=rss2&cat=";
		// Empties the list so that items from the old date are not shown while the new feed loads.
		itcItems.setAdapter(null);
			fetchFeed();
			
		}
		
	};
	/**
	 * Joins every ticker title into one line, each after "  >>", starting from a single space.
	 * Selecting the view is what lets a marquee-style TextView scroll.
	 */
	public void settajakhobor()
	{
		String taja=" ";
	
		for(int i=0;i<rssItemsTaja.size();i++)
		{
			RssItem data = rssItemsTaja.get(i);
			
			taja=taja+"  >>" + data.getTitle()+" ";
		  }
		
		Log.d("taja", taja);
		tajatxtview.setText(taja);
		tajatxtview.setSelected(true);
		
	}
	
	
	 /**
	  * The back key shows a four-button dialog; only Confirm ends the activity.
	  */
	 @Override
		public void onBackPressed() {
		 AlertDialog.Builder alertadd = new AlertDialog.Builder(this);
			final LayoutInflater factory = LayoutInflater.from(this);
			// Reuses the level layout and gives its four buttons new labels and actions.
			final View view = factory.inflate(R.layout.level, null);
			alertadd.setView(view);
			final AlertDialog dialog=alertadd.create();
			dialog.setTitle("Quit?");
			dialog.setIcon(R.drawable.iconback);
			
			Button btn1=(Button) view.findViewById(R.id.easy);
			btn1.setText("Confirm");
		    btn1.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	dialog.dismiss();
		        	finish();
		        }
		    });
		    Button btn2=(Button) view.findViewById(R.id.medium);
		    btn2.setText("Review The App");
		    btn2.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	dialog.dismiss();
		        	 // Opens this app's store listing, with the same market-to-web fallback as the
		        	 // home button.
		        	 try {
						startActivity(new Intent(Intent.ACTION_VIEW, 
								Uri.parse("market://details?id=com.ralvalor.anam.suprobhatbangladesh")));
					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, 
								Uri.parse("https://play.google.com/store/apps/details?id=com.ralvalor.anam.suprobhatbangladesh")));
					}
		        	
		        }
		    });
		    Button btn3=(Button) view.findViewById(R.id.hard);
		    btn3.setText("Cancel");
		    btn3.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	dialog.dismiss();
		        	
		        }
		    });
		    Button btn4=(Button) view.findViewById(R.id.homeadd);
		    btn4.setText("More Free Apps");
		    btn4.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	dialog.dismiss();
		        	try {
						startActivity(new Intent(Intent.ACTION_VIEW, 
								Uri.parse("market://developer?id=Example+Studio")));
					} catch (android.content.ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, 
								Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
					}
		        	
		        }
		    });
		    
		dialog.show();
			
			
			
		}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
	
	/**
	 * Shows a modal progress dialog, loads both feeds in the background and fills the screen on
	 * the UI thread. It shares rssItems and rssItemsTaja with the activity.
	 */
	private class RssDownloadTask extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(MainViewActivity.this, "",
					"অপেক্ষা করুন...", true);
		}

		@Override
		protected String doInBackground(Void... params) {
			// An empty status means success; any exception from either reader turns it into
			// "error".
			String status = "";
			try {
				rssItems = rssReader.getItems();
				rssItemsTaja = tajaReader.getItems();
			} catch (Exception e) {
				e.printStackTrace();
				status = "error";
			}
			return status;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result.equals("error")) {
				Toast.makeText(getApplicationContext(),
						"Check your Internet connection.", Toast.LENGTH_SHORT)
						.show();
			}

			else {
	// The ticker is only rewritten when its feed has items, so an empty feed leaves the previous
	// text in place.
	if(rssItemsTaja.size()>0)
		{
				settajakhobor();
		}
				adapter = new LazyAdapter(MainViewActivity.this, rssItems);
				itcItems.setAdapter(adapter);
				adapter.notifyDataSetChanged();

				// The click listener gets the same list that backs the adapter, so a row position
				// matches its item.
				itcItems.setOnItemClickListener(new ListListener(rssItems,
						(Activity) mContext));
			}

			// Runs on both paths so the progress dialog never stays on screen after a fetch ends.
			dialog.dismiss();
		}

	}
	Handler changeTextSwitcherHandler = new Handler();
	Runnable changeTextSwitcher;
	
	@Override
	public View makeView() {
		TextView txtView = new TextView(this);
		txtView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		txtView.setTextSize(15);
		txtView.setTextColor(Color.WHITE);

		return txtView;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case ID_DATEPICKER:
			// Starts the picker on the year, month and day stored by the date button's listener.
			dialog = new DatePickerDialog(this,
					myDateSetListener,
					myYear, myMonth, myDay);
			break;
		default:
			break;
		}

		return dialog;
	}

	@Override
	public void onStart() {
	  super.onStart();
	  // Starts a session here that onStop ends, so each session matches the time the activity is
	  // visible.
	  FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onStop() {
	  super.onStop();
	  FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onDestroy() {
		// A fetch still running must not post to this screen once it is gone, as on rotation.
		if (task != null)
			task.cancel(true);
		// A progress dialog still on screen would otherwise outlive the window it belongs to.
		if (dialog != null)
			dialog.dismiss();
		super.onDestroy();
	}

	/**
	 * Called last in onCreate, after setContentView, so the banner view can be found in the
	 * layout.
	 */
	private void startAdNetwork() {

		      // Find the banner view from the layout
		    AdView adView = (AdView)this.findViewById(R.id.adView);
		      // Initiate a generic request to load it with an ad
		   adView.loadAd(new AdRequest());
		}
}
