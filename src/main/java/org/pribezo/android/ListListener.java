/*
 * Opens DetailsActivity for a tapped feed item by copying its link, title, reporter, image link,
 * date and description into intent extras. It uses the same keys as FavoriateListlistener, so
 * DetailsActivity can read from either list. Each field is checked first, so a null field leaves
 * its extra absent instead of storing null.
 */
package org.pribezo.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvalor.anam.suprobhatbangladesh.DetailsActivity;

import java.util.List;

public class ListListener implements AdapterView.OnItemClickListener
{
    Activity activity;
    List<RssItem> listItems;
    
    public ListListener(final List<RssItem> aListItems, final Activity anActivity) {
        this.listItems = aListItems;
        this.activity = anActivity;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int pos, final long id) {
        final Intent i = new Intent(this.activity, DetailsActivity.class);
        // The position indexes listItems directly, so this list must match the adapter's order; a
        // position past its end throws.
        if (this.listItems.get(pos).getLink() != null) {
            i.putExtra("Link", this.listItems.get(pos).getLink());
        }
        if (this.listItems.get(pos).getTitle() != null) {
            i.putExtra("title", this.listItems.get(pos).getTitle());
        }
        if (this.listItems.get(pos).getReporter() != null) {
            i.putExtra("reporter", this.listItems.get(pos).getReporter());
        }
        if (this.listItems.get(pos).getImagelink() != null) {
            i.putExtra("imagelink", this.listItems.get(pos).getImagelink());
        }
        if (this.listItems.get(pos).getPubDate() != null) {
            i.putExtra("pubdate", this.listItems.get(pos).getPubDate());
        }
        if (this.listItems.get(pos).getDescription() != null) {
            // The description goes under the "summary" key, the name FavoriateListlistener also
            // uses.
            i.putExtra("summary", this.listItems.get(pos).getDescription());
        }
        this.activity.startActivity(i);
    }
}
