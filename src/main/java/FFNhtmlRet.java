import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

public class FFNhtmlRet {
	
	int chapterNumber;
	String storyID;
	
	/**
	 * Fetches one chapter page and copies it line by line to htmltext<chapter>.txt, the file the
	 * parsers read next.
	 */
	public void download(String id, int chapter) throws Exception
	{
		storyID = id;
		chapterNumber = chapter;
		
		URL urlData = new URL("http://www.fanfiction.net/s/" + storyID + "/" + chapterNumber + "/");
		URLConnection connection = urlData.openConnection();

		BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		
		
			// The name uses the chapter number, so chapter 3 writes htmltext3.txt and replaces
			// any earlier copy; the file is closed even when the copy fails.
			try (PrintWriter output = new PrintWriter("htmltext" + chapter + ".txt"))
			{
				
				String inputLine;
				while((inputLine = in.readLine()) != null)
				{
					output.println(inputLine);
				}
			}
			catch (IOException exception)
			{
				System.err.println("OH EMM GEE! Something with the text file writer went wrong!");
				System.err.println(exception);
				
				// A page cut off partway is not handed on as if it were whole.
				throw exception;
			}
			finally
			{
				// The network reader is closed whether or not the copy above fails.
				in.close();
			}
	}

}
