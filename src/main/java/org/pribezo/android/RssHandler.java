/*
 * Turns an RSS document into a list of RssItem as a SAX DefaultHandler. startElement opens a new
 * item or sets a flag for a known field. characters appends text to one shared builder while
 * inside an item. endElement stores the trimmed text in the current item by element name, clears
 * that field's flag and empties the builder. An item's end tag adds it to the list. startDocument
 * must run before the other callbacks, since it creates the builder and list they use. Names are
 * compared by qualified name, ignoring case, so the prefixed forms "dc:creator" and
 * "content:encoded" must appear in that name to match.
 */
package org.pribezo.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RssHandler extends DefaultHandler
{
    private StringBuilder builder;
    private RssItem currentMessage;
    private List<RssItem> messages;
    
    /**
     * itemTrue holds from an item's start tag to its end tag; each other flag marks an open
     * element of its name.
     */
    private Boolean itemTrue;
    private Boolean titleparsing;
    private Boolean linkparsing;
    private Boolean reporterparsing;
    private Boolean descparsing;
    private Boolean dateparsing;

    
    public RssHandler() {
        this.itemTrue = false;
        this.titleparsing = false;
        this.linkparsing = false;
        this.reporterparsing = false;
        this.descparsing = false;
        this.dateparsing = false;
    }
    
    /**
     * Null until startDocument has run.
     */
    public List<RssItem> getMessages() {
        return this.messages;
    }
    
    @Override
    public void characters(final char[] ch, final int start, final int length) throws SAXException {
        super.characters(ch, start, length);
        // Field flags are also set outside an item, for example by the channel title, and stay set
        // into the first item. Text is kept only while itemTrue, and once however many flags are set.
        if (this.itemTrue) {
            if (this.titleparsing) {
                this.setToBuild(ch, start, length);
            }
            else if (this.linkparsing) {
                this.setToBuild(ch, start, length);
            }
            else if (this.reporterparsing) {
                this.setToBuild(ch, start, length);
            }
            else if (this.descparsing) {
                this.setToBuild(ch, start, length);
            }
            else if (this.dateparsing) {
                this.setToBuild(ch, start, length);
            }
        }
    }
    
    @Override
    public void endElement(final String uri, final String localName, final String name) throws SAXException {
        super.endElement(uri, localName, name);
        // Before the first item, currentMessage is null and itemTrue false, so end tags of channel
        // elements change nothing here.
        if (this.currentMessage != null && this.itemTrue) {
            // Inner spaces are kept, so "  Hello world \n" becomes "Hello world".
            String text = this.builder.toString().trim();
            if (name.equalsIgnoreCase("title")) {
                this.currentMessage.setTitle(text);
                this.titleparsing = false;
            }
            else if (name.equalsIgnoreCase("link")) {
                this.currentMessage.setLink(text);
                this.linkparsing = false;
            }
            else if (name.equalsIgnoreCase("content:encoded")) {
                this.currentMessage.setDescription(text);
                // Use the value of the first src attribute in the content as the image link
                if (text.contains("src=")) {
                    // For <p><img src="a.jpg" width=1>, the text after "src=" is "a.jpg" width=1>,
                    // the quotes become spaces, the trim drops the leading one, and splitting at a
                    // space or ">" leaves a.jpg.
                    String imagelink = text.split("src=")[1].replace("\"", " ").trim().split("[ >]")[0];
                    Log.d("URL:", imagelink);
                    this.currentMessage.setImagelink(imagelink);
                }
                this.descparsing = false;
            }
            else if (name.equalsIgnoreCase("dc:creator")) {
                this.currentMessage.setReporter(text);
                this.reporterparsing = false;
            }
            else if (name.equalsIgnoreCase("pubDate")) {
                this.currentMessage.setPubDate(text);
                this.dateparsing = false;
            }
            else if (name.equalsIgnoreCase("item")) {
                // The item is added only when its end tag closes; clearing itemTrue stops text
                // between items from being kept.
                this.messages.add(this.currentMessage);
                this.itemTrue = false;
            }
            // This runs after every end tag inside an item, even unknown ones, so each field
            // starts from an empty builder.
            this.builder.setLength(0);
        }
    }
    
    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // A new list and builder for each document, so reusing the handler drops the items of an
        // earlier parse.
        this.messages = new ArrayList<RssItem>();
        this.builder = new StringBuilder();
    }
    
    @Override
    public void startElement(final String uri, final String localName, final String name, final Attributes attributes) throws SAXException {
        super.startElement(uri, localName, name, attributes);
        if (name.equalsIgnoreCase("item")) {
            this.currentMessage = new RssItem();
            this.itemTrue = true;
        }
        if (name.equalsIgnoreCase("title")) {
            this.titleparsing = true;
        }
        if (name.equalsIgnoreCase("link")) {
            this.linkparsing = true;
        }
        if (name.equalsIgnoreCase("dc:creator")) {
            this.reporterparsing = true;
        }
        if (name.equalsIgnoreCase("content:encoded")) {
            this.descparsing = true;
        }
        if (name.equalsIgnoreCase("pubDate")) {
            this.dateparsing = true;
        }
    }
    
    // Appends the chunk as it is: a parser may split an element's text anywhere, for example
    // around an entity reference, so whitespace is trimmed only from the whole text in endElement.
    public void setToBuild(final char[] ch, int start, int length) {
        this.builder.append(ch, start, length);
    }
}
