/*
 * Stand-in for the story site www.fanfiction.net, which can't be reached here. A small HTTP
 * server on localhost that the program uses as its HTTP proxy (-Dhttp.proxyHost=localhost
 * -Dhttp.proxyPort=PORT). It builds the page of /s/<id>/<chapter>/ from stubs/stories/<id>.txt:
 * first line the title, second line the author, then each chapter's HTML, chapters separated by
 * a line holding only ----. An unknown story or chapter gets 404.
 * Started from the project's root: java stubs/StorySite.java [port]
 */
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

public class StorySite {

	public static void main(String[] args) throws Exception
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		start(port, new File("stubs/stories"));
		System.out.println("Story site on localhost:" + port);
	}

	public static HttpServer start(int port, File stories) throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			String page = page(stories, exchange.getRequestURI().getPath());
			byte[] body = (page == null ? "Not found" : page).getBytes("UTF-8");
			exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	static String page(File stories, String path) throws java.io.IOException
	{
		String[] part = path.split("/");
		File file = new File(stories, (part.length == 4 ? part[2] : "") + ".txt");
		if(part.length != 4 || !part[1].equals("s") || !part[2].matches("\\d+") || !part[3].matches("\\d+") || !file.isFile())
		{
			return null;
		}
		List<String> lines = Files.readAllLines(file.toPath());
		List<String> chapters = new ArrayList<String>();
		chapters.add("");
		for(String line : lines.subList(2, lines.size()))
		{
			if(line.equals("----"))
			{
				chapters.add("");
			}
			else
			{
				chapters.set(chapters.size() - 1, chapters.get(chapters.size() - 1) + line + "\n");
			}
		}
		int chapter = Integer.parseInt(part[3]);
		if(chapter < 1 || chapter > chapters.size())
		{
			return null;
		}
		// The author's name starts at index 42 of its line, and the title follows a 17-character
		// prefix; the site shows no Chapters entry for a story of one chapter.
		return "<html><head>\n<title>Story Site page: " + lines.get(0) + "</title>\n</head><body>\n"
			+ "<td>Author: <a href='/profile/0000000000'>" + lines.get(1) + "</a></td>\n"
			+ "<div>Rated: K - English" + (chapters.size() > 1 ? " - Chapters: " + chapters.size() : "") + " - Reviews: 0</div>\n"
			+ "<!-- start story -->\n" + chapters.get(chapter - 1) + "<!-- end story -->\n</body></html>\n";
	}
}
