/*
 * Contract for a feed parser: parse returns the feed's items as RssItem objects.
 */
package org.pribezo.android;

import java.util.List;

public interface FeedParser
{
    List<RssItem> parse();
}
