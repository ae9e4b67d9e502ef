/*
 * Builds a FeedParser for a feed URL and a ParserType.
 */
package org.pribezo.android;

public abstract class FeedParserFactory
{
    /**
     * Static and overwritten by each getParser call, so every caller shares the last URL given.
     */
    static String feedUrl;
    
    public static FeedParser getParser(final String url, final ParserType type) {
        FeedParserFactory.feedUrl = url;
        SaxFeedParser saxFeedParser = null;
        switch (type) {
            case SAX: {
                saxFeedParser = new SaxFeedParser(FeedParserFactory.feedUrl);
                break;
            }
        }
        // Null for any type without a case above.
        return saxFeedParser;
    }
}
