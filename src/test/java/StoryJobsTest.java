/*
 * Runs both programs end to end against a local HTTP server that serves ../stubs/stories on the
 * port named by http.proxyPort, started once for the class. One test answers Main's Swing dialogs
 * from the test thread, then checks complete.rtf, its log and that per-chapter files are gone; the
 * other feeds a story id through standard input.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * The programs' jobs, run in the working directory target/ against the stand-in story site,
 * which the tests reach as their HTTP proxy.
 */
public class StoryJobsTest {

	/**
	 * Shared by both tests and stopped with no delay after the last one.
	 */
	static HttpServer site;

	@BeforeClass
	public static void startSite() throws Exception
	{
		site = StorySite.start(Integer.getInteger("http.proxyPort"), new File("../stubs/stories"));
	}

	@AfterClass
	public static void stopSite()
	{
		site.stop(0);
	}

	@Test
	public void mainTurnsStoryIntoCompleteRtf() throws Exception
	{
		new File("complete.rtf").delete();
		File log = new File("MSH_LRSParser.log");
		log.delete();
		// Main runs on its own thread so the test can find and answer its dialogs while it waits
		// for input.
		Thread program = new Thread(() -> Main.main(new String[0]));
		program.start();

		JOptionPane input = dialog("Enter Story ID");
		SwingUtilities.invokeAndWait(() -> {
			find(input, JTextField.class).setText("4325");
			find(input, JButton.class).doClick();
		});
		JOptionPane done = dialog("Completed processing");
		assertEquals("Completed processing:\nThe Lighthouse Keeper\n By: Ada Quill", done.getMessage());
		SwingUtilities.invokeAndWait(() -> find(done, JButton.class).doClick());
		program.join(10000);

		String rtf = Files.readString(new File("complete.rtf").toPath());
		assertTrue(rtf.startsWith("{\\rtf1\\ansi"));
		assertTrue(rtf.contains("Title: The Lighthouse Keeper \\par\nAuthor: Ada Quill \\par\nChapter 1 \\par"));
		assertTrue(rtf.indexOf("Chapter 1 \\par") < rtf.indexOf("Chapter 2 \\par"));
		assertTrue(rtf.indexOf("Chapter 2 \\par") < rtf.indexOf("Chapter 3 \\par"));
		assertTrue(rtf.contains("The lamp was \\i always\\i0  lit by dusk.\\par Nobody knew who lit it. \\par"));
		assertTrue(rtf.contains("\"Who is there?\" asked \\b Mara\\b0 ."));
		assertTrue(rtf.contains("\\ul storm\\ulnone  \\{and a note\\}."));
		assertTrue(rtf.contains("The lamp went \\ul dark\\ulnone . \\par"));
		assertFalse(rtf.contains("<"));
		// Polls up to 50 times at 100 ms, about 5 seconds, until the log holds something.
		for(int tries = 0; tries < 50 && log.length() == 0; tries++)
		{
			Thread.sleep(100);
		}
		assertTrue(Files.readString(log.toPath()).contains("complete.rtf found"));
		for(String name : new String[] {"htmltext", "temp", ""})
		{
			for(int i = 1; i <= 3; i++)
			{
				// The empty name yields 1.rtf to 3.rtf; the others yield htmltext1.txt to
				// temp3.txt.
				String file = name + i + (name.isEmpty() ? ".rtf" : ".txt");
				assertFalse(file, new File(file).exists());
			}
		}
	}

	@Test
	public void ffeFrameworkWritesEachChapterText() throws Exception
	{
		// Replaces System.in with a stream holding the id 4325 and a newline, which FFEframework
		// reads as its input.
		System.setIn(new ByteArrayInputStream("4325\n".getBytes()));
		FFEframework.main(new String[0]);
		String text = Files.readString(new File("4325.txt").toPath());
		assertTrue(text.startsWith("Storyid: 4325\n<!-- start story -->\n"));
		int one = text.indexOf("<P>The lamp was <I>always</I>"), two = text.indexOf("<P>Chapter two began"), three = text.indexOf("<P>At last the");
		assertTrue(0 < one && one < two && two < three);
	}

	/** Waits for the showing option pane whose message starts with the given text. */
	static JOptionPane dialog(String start) throws Exception
	{
		// Up to 300 rounds of 100 ms, about 30 seconds, before failing.
		for(int tries = 0; tries < 300; tries++)
		{
			for(Window window : Window.getWindows())
			{
				// Hidden windows are skipped so a dialog already closed is not matched again.
				JOptionPane pane = window.isShowing() ? find(window, JOptionPane.class) : null;
				if(pane != null && String.valueOf(pane.getMessage()).startsWith(start))
				{
					return pane;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("No dialog: " + start);
	}

	/**
	 * Depth-first search returning the first component of the given type, or null; the first
	 * JButton found is the one the tests click.
	 */
	static <T> T find(Container container, Class<T> type)
	{
		for(Component component : container.getComponents())
		{
			T found = type.isInstance(component) ? type.cast(component) : component instanceof Container ? find((Container) component, type) : null;
			if(found != null)
			{
				return found;
			}
		}
		return null;
	}
}
