/*
 * Tags the view with the url, fetches and decodes the bitmap on a background thread, then on the
 * main thread applies it only while the tag still equals that url, so for a given view the most
 * recent call wins.
 */
package com.ralvalor.anam.suprobhatbangladesh;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture from the web into an ImageView off the main thread. A link that can't be loaded
 * leaves the view as it was.
 */
public class Image {

	public void loadToView(final String url, final ImageView view) {
		// A list row may be reused for another item before its picture arrives; the tag tells
		// whether the view still wants this one.
		view.setTag(url);
		// The thread pool lets several rows load at once instead of queuing behind each other on
		// the default serial executor.
		new AsyncTask<Void, Void, Bitmap>() {

			@Override
			protected Bitmap doInBackground(Void... params) {
				// Any failure, including a null or malformed url, ends as a null bitmap.
				try (InputStream in = new URL(url).openStream()) {
					return BitmapFactory.decodeStream(in);
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// A null result or a tag changed by a later call leaves the view untouched.
				if (bitmap != null && url.equals(view.getTag())) {
					view.setImageBitmap(bitmap);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
