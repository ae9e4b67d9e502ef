/*
 * Keeps two parallel pieces of state, newsList and checked, which showList always rebuilds
 * together from DatabaseHandler so that index i in both refers to the same favourite. Row
 * checkboxes write into checked, the delete button reads it against newsList, deletes through db,
 * and then calls showList again, which reloads the list and clears every tick. Each reload also
 * installs a new adapter and a new item listener built on the fresh list.
 */
package com.ralvalor.anam.suprobhatbangladesh;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.pribezo.android.FavoriateListlistener;

/**
 * Lists the saved favourites: a tap opens one in DetailsActivity, and the delete button removes
 * the checked rows.
 */
public class FavoriateNewsActivity extends Activity {
	ListView listfavView;
	TextView textinfo;
	ImageButton back;
	Button deletebtn;
	DatabaseHandler db;
	List<FavoirateNews> newsList;
	/** Which rows of newsList are checked, by position. */
	boolean[] checked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws, so this
		// order has to stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_favoriate);
		db = new DatabaseHandler(this);
		listfavView = (ListView) findViewById(R.id.listfavView);
		textinfo = (TextView) findViewById(R.id.textinfo);
		back = (ImageButton) findViewById(R.id.back);
		deletebtn = (Button) findViewById(R.id.deletebtn);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		deletebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Works by position, so it relies on checked having been sized from this same
				// newsList in the last showList call.
				for (int i = 0; i < newsList.size(); i++) {
					if (checked[i]) {
						db.deletenews(newsList.get(i));
					}
				}
				// Reloading replaces newsList and checked, so the deleted rows disappear and no
				// tick carries over to the rows that shift into their positions.
				showList();
			}
		});
		showList();
	}

	private void showList() {
		newsList = db.getAllnewss();
		// A fresh array is all false and as long as the list, for example three favourites give
		// three unticked rows.
		checked = new boolean[newsList.size()];
		int count = newsList.size();
		// Zero gives the empty message; otherwise the count is put in front, so three favourites
		// read "3 news in your favorite list."
		textinfo.setText(count == 0 ? "No news in your favorite list."
				: count + " news in your favorite list.");
		listfavView.setAdapter(new ArrayAdapter<FavoirateNews>(this, R.layout.facnews_row, newsList) {
			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				View row = convertView;
				if (row == null) {
					row = getLayoutInflater().inflate(R.layout.facnews_row, parent, false);
				}
				FavoirateNews news = getItem(position);
				((TextView) row.findViewById(R.id.textView1)).setText(news.get_title());
				((TextView) row.findViewById(R.id.textView2)).setText(news.get_reporter());
				((TextView) row.findViewById(R.id.textView3)).setText(news.get_pubdate());
				CheckBox check = (CheckBox) row.findViewById(R.id.favcheck);
				// Rows are recycled, so the box must be set from checked on every bind, or a
				// reused row would show the previous item's tick.
				check.setChecked(checked[position]);
				// A new listener on every bind ties the box to this row's current position rather
				// than the one it had before recycling.
				check.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						checked[position] = ((CheckBox) v).isChecked();
					}
				});
				return row;
			}
		});
		// The listener gets the same list the adapter shows, so a tapped position maps to the
		// right favourite.
		listfavView.setOnItemClickListener(new FavoriateListlistener(newsList, this));
	}
}
