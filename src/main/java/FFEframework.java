import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Entry point that writes the story text of each chapter of the story whose ID it reads to a
 * single text file.
 */
public class FFEframework {

	public static void main(String[] args) {
		
		Scanner input = new Scanner(System.in);
		
		String storyID = input.next();
		
		int chapterNumber = chapterNumbers(storyID);
		
		ArrayList<String> storyText = new ArrayList<String>();
		
		
		// The site numbers chapters from 1, so chapters 1 through chapterNumber are added in order.
		for(int s = 1; s <= chapterNumber; s ++)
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
		try
		{
			new FFNhtmlRet().download(storyID, 1);
		}
		catch(Exception exception)
		{
			System.err.println("ERROR DOWNLOADING CHAPTER 1: " + exception);
		}
		return new FfnParser().returnNumberChapters();
	}
	
	/**
	 * Returns the story section of one chapter, as FfnParser cuts it into temp<chapter>.txt.
	 */
	public static String download(String storyID, int chapter)
	{
		String data = "";
		
		try
		{
			new FFNhtmlRet().download(storyID, chapter);
			new FfnParser().parse(chapter);
			data = String.join(System.lineSeparator(), Files.readAllLines(Paths.get("temp" + chapter + ".txt")));
		}
		catch(Exception exception)
		{
			System.err.println("ERROR DOWNLOADING CHAPTER " + chapter + ": " + exception);
		}
		
		return data;
	}

}
