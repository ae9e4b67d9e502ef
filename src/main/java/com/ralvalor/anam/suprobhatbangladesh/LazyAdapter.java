/*
 * Adapts a list of feed items to rows, reusing recycled rows and clearing each thumbnail before
 * asking Image for the new one. Positions map straight onto the list, and the item id is just the
 * position. The list itself is read on every call and never copied, so it has to stay unchanged
 * while the adapter is in use.
 */
package com.ralvalor.anam.suprobhatbangladesh;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.pribezo.android.RssItem;

/**
 * The main list's rows (layout new_row): each item's title and reporter, and its thumbnail, which
 * Image loads off the main thread once the row is shown.
 */
public class LazyAdapter extends BaseAdapter {
	private final List<RssItem> data;
	private final LayoutInflater inflater;
	/**
	 * One loader serves every row; a row's current picture is decided by the url tag on its
	 * ImageView.
	 */
	private final Image image = new Image();

	public LazyAdapter(Activity activity, List<RssItem> data) {
		this.data = data;
		this.inflater = activity.getLayoutInflater();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across changes to the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.new_row, parent, false);
		}
		RssItem item = data.get(position);
		((TextView) row.findViewById(R.id.listNewsTitle)).setText(item.getTitle());
		((TextView) row.findViewById(R.id.listNewsReporter)).setText(item.getReporter());
		ImageView thumb = (ImageView) row.findViewById(R.id.thumbImage);
		// Clearing first keeps a recycled row from showing the previous item's picture while the
		// new one loads.
		thumb.setImageDrawable(null);
		// Also for an item without a picture, so a reused row drops the previous item's load.
		image.loadToView(item.getImagelink(), thumb);
		return row;
	}
}
