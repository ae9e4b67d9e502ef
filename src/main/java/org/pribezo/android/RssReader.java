/*
 * Stores one feed url; each getItems call asks FeedParserFactory for a SAX parser of it and
 * returns that parse, caching nothing.
 */
package org.pribezo.android;

import java.util.List;

/**
 * The items of one feed, read through FeedParserFactory's SAX parser.
 */
public class RssReader
{
    private final String rssUrl;

    public RssReader(final String rssUrl) {
        this.rssUrl = rssUrl;
    }

    public List<RssItem> getItems() {
        return FeedParserFactory.getParser(this.rssUrl, ParserType.SAX).parse();
    }
}
