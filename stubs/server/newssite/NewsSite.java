// Stand-in for the news site that the app's feed_link names, which can't be reached here.
// Run it as `java stubs/server/newssite/NewsSite.java PORT` from the project's root and give the
// app's JVM -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT: as that proxy it answers the feed
// requests (?m=yyyyMMdd&feed=rss2&cat=N) with an RSS 2.0 feed of the articles in
// stubs/server/articles.txt of that date and category, and serves the pictures in
// stubs/server/pictures/ under any path that ends in their name.
package newssite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsSite {
	static final Path DIR = Paths.get("stubs", "server");

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("News site stand-in on 127.0.0.1:" + args[0]);
	}

	/** Serves on the loopback address; port 0 takes a free one. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", NewsSite::answer);
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		Map<String, String> query = new HashMap<>();
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				String[] nameValue = pair.split("=", 2);
				query.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
			}
		}
		byte[] body;
		if ("rss2".equals(query.get("feed"))) {
			body = feed(uri.getHost(), query.get("m"), query.get("cat")).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=UTF-8");
		} else {
			Path picture = DIR.resolve("pictures").resolve(uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1));
			if (!Files.isRegularFile(picture)) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			body = Files.readAllBytes(picture);
			exchange.getResponseHeaders().set("Content-Type", "image/png");
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * The articles of one day (yyyyMMdd) and category. Each line of articles.txt holds, split by
	 * tabs: days before today, category, reporter, title, content.
	 */
	static String feed(String host, String date, String category) throws IOException {
		StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\""
				+ " xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n<channel>\n"
				+ "<title>News site stand-in</title>\n<link>http://" + host + "/</link>\n");
		List<String> lines = Files.readAllLines(DIR.resolve("articles.txt"), StandardCharsets.UTF_8);
		for (int n = 0; n < lines.size(); n++) {
			String[] field = lines.get(n).split("\t");
			if (field.length < 5 || field[0].startsWith("#")) {
				continue;
			}
			LocalDate day = LocalDate.now().minusDays(Integer.parseInt(field[0]));
			if (!day.format(DateTimeFormatter.BASIC_ISO_DATE).equals(date) || !field[1].equals(category)) {
				continue;
			}
			rss.append("<item>\n<title>").append(escape(field[3])).append("</title>\n")
					.append("<link>http://").append(host).append("/?p=").append(n + 1).append("</link>\n")
					.append("<dc:creator>").append(escape(field[2])).append("</dc:creator>\n")
					.append("<pubDate>").append(DateTimeFormatter.RFC_1123_DATE_TIME.format(
							day.atTime(8, 0).atOffset(ZoneOffset.ofHours(6)))).append("</pubDate>\n")
					.append("<content:encoded><![CDATA[").append(field[4]).append("]]></content:encoded>\n")
					.append("</item>\n");
		}
		return rss.append("</channel>\n</rss>\n").toString();
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
