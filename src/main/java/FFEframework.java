import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Entry point that writes the fixed text for each chapter of one story ID to a single text file.
 */
public class FFEframework {

	public static void main(String[] args) {
		
		Scanner input = new Scanner(System.in);
		
		String storyID = "4325";
		
		String FFurl = "http://www.fanfiction.net/s/" + storyID + "/";
		int chapterNumber = chapterNumbers(storyID);
		
		ArrayList<String> storyText = new ArrayList<String>();
		
		
		// Chapters are fetched with indexes 0 through chapterNumber - 1, so a count of 5 gives
		// five passes, added in order.
		for(int s = 0; s < chapterNumber; s ++)
		{
			storyText.add(download(storyID, s));
		}
		
		try
		{
			// The output file is named after the story ID, for example 4325.txt, and replaces any
			// earlier file.
			PrintWriter fileOutput = new PrintWriter(storyID + ".txt");
			
			// The ID header is written before any chapter text so it always leads the file.
			fileOutput.println("Storyid: " + storyID);
			
			for(String x : storyText)
			{
				fileOutput.println(x);
			}
			
			fileOutput.close();
		}
		catch(IOException exception)
		{
			System.err.println("ERROR WRITING TXT FILE: " + exception);
		}
		
	}
	
	public static int chapterNumbers(String storyID)
	{
		
		return 5;
	}
	
	public static String download(String storyID, int chapter)
	{
		String data = "I like pie";
		
		
		return data;
	}

}
