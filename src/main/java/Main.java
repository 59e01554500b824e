/*
 * Runs the whole conversion from a dialog. It reads a story ID and fetches chapter 1 for the
 * author, title and chapter count. It then downloads, cuts and converts every chapter, combines
 * them into complete.rtf, starts the converter and deletes the per-chapter files. Any thrown
 * exception shows a failure dialog and leaves those files in place.
 */
import java.io.File;

import javax.swing.JOptionPane;

public class Main {
	
	static String storyID;
	static String storyAuthor;
	static String storyTitle;
	static int storyChapters;

	public static void main(String[] args) {
		storyID = JOptionPane.showInputDialog("Enter Story ID Number:");
		System.out.println();

		FFNhtmlRet retriever = new FFNhtmlRet();
		FfnParser ffnParser = new FfnParser();
		HtmlParser htmlParser = new HtmlParser();
		LRFConverter converter = new LRFConverter();

		try
		{
			// All three lookups read htmltext1.txt, so chapter 1 must be saved first.
			retriever.download(storyID, 1);

			storyAuthor = ffnParser.returnAuthor();
			storyTitle = ffnParser.returnTitle();
			storyChapters = ffnParser.returnNumberChapters();

			int i = 0;

			while(i < storyChapters)
			{
				// Each step reads the file that the step before it wrote for the same chapter
				// number.
				retriever.download(storyID, i + 1);
				ffnParser.parse(i + 1);
				htmlParser.parse(i + 1);
				i++;
			}

			htmlParser.combineChapters(storyChapters, storyAuthor, storyTitle);
			converter.start();

			i = 0;
			
			while(i < storyChapters)
			{
				File htmlFile = new File("htmltext" + (i + 1) + ".txt");
				File tempFile = new File("temp" + (i + 1) + ".txt");
				File rtfFile = new File ((i + 1) + ".rtf");

				// Delete results are ignored, and complete.rtf is kept.
				htmlFile.delete();
				tempFile.delete();
				rtfFile.delete();
				
				i++;
			}
			
		}
		catch(Exception exception)
		{
			System.err.println(exception);
			JOptionPane.showMessageDialog(null, "Processing failed:\n" + exception);
			return;
		}

		// Runs only when every step above succeeded.
		JOptionPane.showMessageDialog(null, "Completed processing:\n" + storyTitle + "\n By: " + storyAuthor);


	}
}
