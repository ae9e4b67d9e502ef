package org.pribezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import com.ralvalor.anam.suprobhatbangladesh.LocalNewsSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RssFeedTest {

	@Test
	public void readerGivesOneItemPerFeedItem() throws Exception {
		LocalNewsSite.use();
		// Built in the same yyyyMMdd form the site's m= parameter uses.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		List<RssItem> items = new RssReader("http://www.suprobhat.com/?m=" + today + "&feed=rss2&cat=39").getItems();
		assertEquals(1, items.size());
		RssItem item = items.get(0);
		assertEquals("Home side wins the final", item.getTitle());
		assertEquals("http://www.suprobhat.com/?p=5", item.getLink());
		assertEquals("Sports Desk", item.getReporter());
		assertEquals("http://www.suprobhat.com/wp-content/uploads/cricket.png", item.getImagelink());
		assertEquals("<p>The home side won by five wickets.</p>"
				+ "<img src=\"http://www.suprobhat.com/wp-content/uploads/cricket.png\" alt=\"Final\">", item.getDescription());
		// Only the day is compared: the pubDate text is parsed and formatted again as yyyyMMdd.
		assertEquals(today, new SimpleDateFormat("yyyyMMdd").format(new Date(Date.parse(item.getPubDate()))));
	}

	@Test
	public void handlerKeepsItemFieldsOnly() throws Exception {
		// Channel title, link and pubDate appear before any item; the handler must not give them
		// to an item.
		String rss = "<rss xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\">"
				+ "<channel><title>Channel</title><link>http://channel/</link><pubDate>Channel date</pubDate>"
				+ "<item><title>  First  </title><link>http://first</link><dc:creator>Reporter</dc:creator>"
				+ "<content:encoded><![CDATA[<p>Text</p><img alt=\"A\" src=\"http://a.png\"/><img src=\"http://b.png\" alt=\"B\">]]></content:encoded>"
				+ "<guid>ignored</guid></item>"
				+ "<item><title>Second &amp; last</title><content:encoded><![CDATA[<p>No picture</p>]]></content:encoded></item>"
				+ "</channel></rss>";
		RssHandler handler = new RssHandler();
		SAXParserFactory.newInstance().newSAXParser()
				.parse(new ByteArrayInputStream(rss.getBytes(StandardCharsets.UTF_8)), handler);
		List<RssItem> items = handler.getMessages();
		assertEquals(2, items.size());
		// Whitespace around the title text is trimmed.
		assertEquals("First", items.get(0).getTitle());
		assertEquals("http://first", items.get(0).getLink());
		assertEquals("Reporter", items.get(0).getReporter());
		// The src of the first img is taken even though alt comes first in that tag, and the
		// second img is ignored.
		assertEquals("http://a.png", items.get(0).getImagelink());
		// The item has no pubDate of its own, so it stays null rather than taking the channel's.
		assertNull(items.get(0).getPubDate());
		// The parser decodes &amp; to a plain ampersand.
		assertEquals("Second & last", items.get(1).getTitle());
		// No img in the description leaves imagelink null.
		assertNull(items.get(1).getImagelink());
		assertNull(items.get(1).getLink());
	}
}
