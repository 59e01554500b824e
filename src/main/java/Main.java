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

		FFNhtmlRet five = new FFNhtmlRet();
		FfnParser six = new FfnParser();
		HtmlParser seven = new HtmlParser();
		LRFConverter eight = new LRFConverter();

		try
		{
			// Chapter 1 is fetched first because author and title are read from htmltext1.txt.
			five.download(storyID, 1);

			storyAuthor = six.returnAuthor();
			storyTitle = six.returnTitle();
			storyChapters = six.returnNumberChapters();

			int i = 0;

			while(i < storyChapters)
			{
				// Each chapter goes through download, marker extraction and RTF conversion in that
				// order, since each step reads the previous step's file.
				five.download(storyID, i + 1);
				six.parse(i + 1);
				seven.parse(i + 1);
				i++;
			}

			seven.combineChapters(storyChapters, storyAuthor, storyTitle);
			eight.start();

			i = 0;
			
			// Intermediate files are removed only after complete.rtf is written; complete.rtf
			// itself is kept.
			while(i < storyChapters)
			{
				File fiveFile = new File("htmltext" + (i + 1) + ".txt");
				File sixFile = new File("temp" + (i + 1) + ".txt");
				File sevenFile = new File ((i + 1) + ".rtf");

				fiveFile.delete();
				sixFile.delete();
				sevenFile.delete();
				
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
