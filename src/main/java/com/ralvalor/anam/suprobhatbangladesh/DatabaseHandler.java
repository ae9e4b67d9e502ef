/*
 * Stores favourite news items in one SQLite table and reads them back as FavoirateNews objects.
 * Each call opens the database through SQLiteOpenHelper, which runs onCreate when the file is
 * missing and onUpgrade when DATABASE_VERSION rises. DetailsActivity calls Exists before addnews,
 * so on that path a title-and-link pair is saved only once.
 */
package com.ralvalor.anam.suprobhatbangladesh;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "newsManager";
	private static final String TABLE_newsS = "news";
	private static final String KEY_ID = "id";
	private static final String KEY_TITLE = "title";
	private static final String KEY_REPORTER = "reporter";
	private static final String KEY_IMAGELINK = "imagelink";
	private static final String KEY_PUBDATE = "pubdate";
	private static final String KEY_SUMMARY = "summary";
	private static final String KEY_NEWSLINK = "newslink";

	
	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Columns are created in the order id, title, reporter, imagelink, pubdate, summary,
		// newslink, and the numeric cursor indexes in getAllnewss rely on this order.
		String CREATE_newsS_TABLE = "CREATE TABLE " + TABLE_newsS
				+ "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TITLE + " TEXT," +
						KEY_REPORTER + " TEXT," + KEY_IMAGELINK + " TEXT," + KEY_PUBDATE + " TEXT," +
						KEY_SUMMARY + " TEXT," + KEY_NEWSLINK + " TEXT)";
		db.execSQL(CREATE_newsS_TABLE);
	}

	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Raising the version drops the table, so every saved favourite is lost on upgrade.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_newsS);
		onCreate(db);
	}

	
	void addnews(FavoirateNews news) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		// No id is put, so SQLite assigns a new row id to the INTEGER PRIMARY KEY column.
		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, news.get_title()); 
		values.put(KEY_REPORTER, news.get_reporter());
		values.put(KEY_IMAGELINK, news.get_imagelink());
		values.put(KEY_PUBDATE, news.get_pubdate());
		values.put(KEY_SUMMARY, news.get_summary());
		values.put(KEY_NEWSLINK, news.get_newslink());
		
		db.insert(TABLE_newsS, null, values);
		db.close(); 
	}

	
	FavoirateNews getnews(int id) {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.query(TABLE_newsS, new String[] { KEY_ID, KEY_TITLE, KEY_REPORTER, KEY_IMAGELINK,KEY_PUBDATE, KEY_SUMMARY, KEY_NEWSLINK }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		// The id must match a stored row, because the cursor is read straight after moveToFirst
		// without checking its result.
		if (cursor != null)
			cursor.moveToFirst();

		// Indexes are passed as 4, 5, 3 because the constructor takes pubdate, summary, imagelink,
		// while the projection lists imagelink, pubdate, summary.
		FavoirateNews news = new FavoirateNews(Integer.parseInt(cursor.getString(0)),
				cursor.getString(1), cursor.getString(2), cursor.getString(4),cursor.getString(5), cursor.getString(3), cursor.getString(6));
		cursor.close();
		
		return news;
	}
	
	
	public List<FavoirateNews> getAllnewss() {
		List<FavoirateNews> newsList = new ArrayList<FavoirateNews>();
		
		String selectQuery = "SELECT  * FROM " + TABLE_newsS; 
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		
		// On an empty table moveToFirst returns false, and an empty list is returned.
		if (cursor.moveToFirst()) {
			do {
				FavoirateNews News = new FavoirateNews();
				News.setId(Integer.parseInt(cursor.getString(0)));
				News.set_title(cursor.getString(1));
				News.set_reporter(cursor.getString(2));
				News.set_imagelink(cursor.getString(3));
				News.set_pubdate(cursor.getString(4));
				News.set_summary(cursor.getString(5));
				News.set_newslink(cursor.getString(6));
				
				newsList.add(News);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return newsList;
	}

	
	public Boolean deletenews(FavoirateNews news) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Rows are matched on news.getId(), so an object built with the six-argument constructor
		// keeps id 0 and matches no row added through addnews. The result is true whatever the
		// number of rows removed.
		db.delete(TABLE_newsS, KEY_ID + " = ?",
				new String[] { String.valueOf(news.getId()) });
		db.close();
		return true;
	}

	
	public int getnewssCount() {
		String countQuery = "SELECT  * FROM " + TABLE_newsS;
		SQLiteDatabase db = this.getReadableDatabase();
		// The count is taken by fetching every row and reading the cursor size.
		Cursor cursor = db.rawQuery(countQuery, null);
		
		int rowcount = cursor.getCount();
		cursor.close();

		return rowcount;
	}
	
	public int Exists(String newst,String newsl) {
		SQLiteDatabase db = this.getReadableDatabase();
		// String.valueOf turns a null argument into the text "null", which is then compared as an
		// ordinary value. The result is the number of rows whose title and newslink both match, so
		// 0 means the story is not saved.
		Cursor cursor = 
				db.rawQuery("select * from news where title =? and newslink=?",
						new String[] { String.valueOf(newst), String.valueOf(newsl) });
		
		int exists = cursor.getCount();
		cursor.close();

		return exists;
	}
}
