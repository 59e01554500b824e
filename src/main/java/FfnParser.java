/*
 * Pulls pieces out of saved page copies named htmltext<n>.txt. parse copies a chapter's story
 * section into temp<n>.txt, and the three return methods scan htmltext1.txt for the author, the
 * title and the chapter count. Each method catches and only prints its own exceptions, so callers
 * get null, the default of 1, or a missing or partial temp file instead of an error.
 */
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.Scanner;

public class FfnParser {

	

	public void parse(int chapterNo)
	{
		try
		{
			boolean write = false;
			
			
			FileReader reader = new FileReader("htmltext" + chapterNo + ".txt");
			Scanner in = new Scanner(reader);
			PrintWriter output = new PrintWriter("temp" + chapterNo + ".txt");

			while(in.hasNextLine())
			{
				String x = in.nextLine();

				// The start marker is checked before the write and the end marker after it, so
				// both marker lines are copied as well.
				if(x.contains("<!-- start story -->"))
				{
					write = true;
				}

				if(write)
				{
					output.println(x);

				}

				if(x.contains("<!-- end story -->"))
				{
					write = false;
				}




			}
			// With no start marker in the page, the temp file is still created, but it is empty.
			output.close();
			reader.close();


		}
		catch(Exception exception)
		{
			System.err.println("Scanner died. Oops.");
			System.err.println(exception);
		}
	}

	public String returnAuthor()
	{
		String author = null;
		
		try
		{
			FileReader reader = new FileReader("htmltext1.txt");
			Scanner in = new Scanner(reader);
			
			
			
			while(in.hasNextLine())
			{
				String x = in.nextLine();
				
				// The loop does not stop at a match, so the last matching line wins; with no
				// match, null is returned.
				if(x.contains("<td>Author: <a href="))
				{
					int i = x.indexOf("</a></td>");
					
					// fixed offset skips the link markup before the author name
					 author = x.substring(42, i);
					
				}
				
			}
			reader.close();
		}
		catch(Exception exception)
		{
			System.err.println("Scanner in returnAuthor died. Oops.");
			System.err.println(exception);
		}
		return author;
	}
	
	public String returnTitle()
	{
		String title = null;
		
		try
		{
			FileReader reader = new FileReader("htmltext1.txt");
			Scanner in = new Scanner(reader);
			
			
			
			while(in.hasNextLine())
			{
				String x = in.nextLine();
				
				if(x.contains("<title>") && x.contains("</title>"))
				{
					// fixed offset skips the tag and the site prefix of the title
					int i = x.indexOf("<title>") + 24;
					int j = x.indexOf("</title>");
					title = x.substring(i, j);
				}
				
			}
			
			reader.close();
		}
		catch(Exception exception)
		{
			System.err.println("Scanner in returnTitle died. Oops.");
			System.err.println(exception);
		}
		
		
		return title;
	}
	
	public int returnNumberChapters()
	{
		// The site shows no Chapters entry for a story of one chapter.
		int chapters = 1;
		
		try
		{
			FileReader reader = new FileReader("htmltext1.txt");
			Scanner in = new Scanner(reader);
			
			while(in.hasNextLine())
			{
				String x = in.nextLine();
				
				// The first entry is the story's details line, before any story text.
				if(x.contains("Chapters: "))
				{
					int i = x.indexOf("Chapters: ") + 10;
					// For a line holding "Chapters: 12 - Words: 5,000", the text after the label
					// is "12 - Words: 5,000" and its first run of digits is "12", so 12 is
					// returned; a bad number leaves the default of 1.
					chapters = Integer.parseInt(x.substring(i).split("\\D")[0]);
					break;
				}
			}
			reader.close();
		}
		catch(Exception exception)
		{
			System.err.println("Scanner in returnNumberChapters died. Oops.");
			System.err.println(exception);
		}
		return chapters;
	}
}
