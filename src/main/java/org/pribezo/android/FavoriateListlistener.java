/*
 * Opens DetailsActivity for a tapped favourite entry by copying six fields of the list entry at
 * the clicked position into intent extras. The keys match those ListListener uses. Unlike
 * ListListener, it adds every extra, even when the value is null.
 */
package org.pribezo.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ralvalor.anam.suprobhatbangladesh.DetailsActivity;
import com.ralvalor.anam.suprobhatbangladesh.FavoirateNews;

import java.util.List;

public class FavoriateListlistener implements AdapterView.OnItemClickListener {

    Activity activity;
    List<FavoirateNews> listItems;

    public FavoriateListlistener(final List<FavoirateNews> aListItems, final Activity anActivity) {
        Log.d("Click", "Called");
        this.listItems = aListItems;
        this.activity = anActivity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int pos, final long id) {
        Log.d("OnItem", "Called");
        final Intent i = new Intent(this.activity, DetailsActivity.class);
        // The position indexes listItems directly, so this list must hold the adapter's items in
        // the same order; a position past its end throws.
        i.putExtra("Link", this.listItems.get(pos).get_newslink());
        i.putExtra("title", this.listItems.get(pos).get_title());
        i.putExtra("reporter", this.listItems.get(pos).get_reporter());
        i.putExtra("imagelink", this.listItems.get(pos).get_imagelink());
        i.putExtra("pubdate", this.listItems.get(pos).get_pubdate());
        i.putExtra("summary", this.listItems.get(pos).get_summary());
        this.activity.startActivity(i);
    }
}
