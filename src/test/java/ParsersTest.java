/*
 * Writes an input file into the working directory, runs a parser on it, checks the result and
 * deletes the files; the parsers read fixed names, and the chapter number 9 given to parse picks
 * both temp9.txt and 9.rtf.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/**
 * The rules that the jobs rest on, run on files in the working directory target/.
 */
public class ParsersTest {

	@Test
	public void chapterCountComesFromTheChaptersEntry() throws Exception
	{
		Path page = Path.of("htmltext1.txt");
		Files.writeString(page, "<title>x</title>\n<div>Rated: T - Chapters: 12 - Words: 9</div>\n<!-- start story -->\nChapters: 3\n");
		// 12 comes from the header's Chapters entry; the Chapters: 3 after the start-story marker
		// is not counted.
		assertEquals(12, new FfnParser().returnNumberChapters());
		Files.writeString(page, "<div>Rated: T - Words: 9</div>\n<!-- start story -->\n");
		assertEquals(1, new FfnParser().returnNumberChapters());
		Files.delete(page);
	}

	@Test
	public void htmlParserConvertsTagsAndEscapesBraces() throws Exception
	{
		Files.writeString(Path.of("temp9.txt"), "<!-- start story -->\n<CENTER><P>a&nbsp;<B>b</B> {c}<BR>d<br>e<Br>f</P></CENTER>\n<!-- end story -->\n");
		new HtmlParser().parse(9);
		assertEquals("Chapter 9 \\par\n \na \\b b\\b0  \\{c\\}\\par d\\par e\\par f \\par  \n \n\n", Files.readString(Path.of("9.rtf")));
		new File("temp9.txt").delete();
		new File("9.rtf").delete();
	}
}
