/*
 * Opens the url, streams it through a new SAX parser into a fresh RssHandler, and returns the
 * items the handler gathered. Every call fetches the feed again.
 */
package org.pribezo.android;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Reads the feed at its url with a SAX parser and RssHandler. A feed that can't be fetched or
 * parsed is thrown to the caller as a RuntimeException.
 */
public class SaxFeedParser implements FeedParser
{
    private final String feedUrl;

    public SaxFeedParser(final String feedUrl) {
        this.feedUrl = feedUrl;
    }

    @Override
    public List<RssItem> parse() {
        // The handler fills its list while parse runs; a new one per call keeps items from earlier
        // parses out.
        final RssHandler handler = new RssHandler();
        // The stream is closed whether parsing succeeds or throws.
        try (InputStream in = new URL(this.feedUrl).openStream()) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
        }
        catch (Exception e) {
            // Wraps checked exceptions so callers need no throws clause, and keeps the url in the
            // message.
            throw new RuntimeException("Can't read the feed " + this.feedUrl, e);
        }
        return handler.getMessages();
    }
}
