/*
 * A plain holder with a getter and setter for each field and no checks. Any field whose element
 * the feed lacks stays null, as the handler test shows for link, imagelink and pubDate.
 */
package org.pribezo.android;

/**
 * One feed entry as RssHandler fills it: description is the content:encoded HTML, imagelink its
 * first src.
 */
public class RssItem
{
    private String title;
    private String link;
    private String reporter;
    private String description;
    /**
     * Null when the description has no picture.
     */
    private String imagelink;
    /**
     * Kept as the feed's text; callers that need a date parse it themselves.
     */
    private String pubDate;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(final String link) {
        this.link = link;
    }

    public String getReporter() {
        return this.reporter;
    }

    public void setReporter(final String reporter) {
        this.reporter = reporter;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getImagelink() {
        return this.imagelink;
    }

    public void setImagelink(final String imagelink) {
        this.imagelink = imagelink;
    }

    public String getPubDate() {
        return this.pubDate;
    }

    public void setPubDate(final String pubDate) {
        this.pubDate = pubDate;
    }
}
