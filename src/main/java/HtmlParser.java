/*
 * Turns each chapter's story section into RTF and joins the chapters into one document. parse
 * reads temp<n>.txt, maps HTML entities and formatting tags to RTF control words, and writes the
 * fragment <n>.rtf. combineChapters then copies the fragments between an RTF header and a closing
 * brace in complete.rtf; parse only prints its failures, while combineChapters passes them on.
 */
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Scanner;

public class HtmlParser {
	
	public void parse(int chapterNo)
	{
		try
		{
			FileReader reader = new FileReader("temp" + chapterNo + ".txt");
			Scanner in = new Scanner(reader);

			PrintWriter output = new PrintWriter(chapterNo + ".rtf");

			String chapterText = "";
			
			
			// Each fragment opens with its chapter heading as a paragraph of its own.
			output.println("Chapter " + chapterNo + " \\par");

			while(in.hasNextLine())
			{
				chapterText = in.nextLine();
				
				// Tags become control words before the braces are escaped, and none of those words
				// hold braces, so only braces from the story get a backslash; for example, <p>Hi
				// &quot;you&quot;</p> becomes Hi "you" \par.
				String editedText = chapterText.replace("&nbsp;", " ").replace("&quot;", "\"").replace("<P>", "").replace("</P>", " \\par ").replace("<I>", "\\i ").replace("</I>", "\\i0 ").replace("<B>", "\\b ").replace("</B>", "\\b0 ").replace("<U>", "\\ul ").replace("</U>", "\\ulnone ").replace("<BR>", "\\par ").replace("<p>", "").replace("</p>", " \\par ").replace("<i>", "\\i ").replace("</i>", "\\i0 ").replace("</b>", "\\b0 ").replace("<b>", "\\b ").replace("<u>", "\\ul ").replace("</u>", "\\ulnone ").replace("<br>", "\\par ").replace("<Br>", "\\par ").replace("}", "\\}").replace("{", "\\{").replace("<CENTER>", "").replace("</CENTER>", "").replace("<!-- end story -->", "").replace("<!-- start story -->", "").replace("</script><div  style='padding-left:10px;padding-top:10px;'><span name=storytext id=storytext class='storytext'>", "");
				
				// RTF readers ignore plain line breaks, so this space keeps the last word of a
				// line apart from the next line's first word.
				editedText += " ";
				
				
				output.println(editedText);
								
		
			}

			output.println("");
			reader.close();
			output.close();
			
		}
		catch(IOException exception)
		{
			System.err.println("Formatting issues");
			System.err.println(exception);
			
		}
	}

	
	/**
	 * Reads 1.rtf through chapterNo.rtf in order, so parse must have run for each; a missing file
	 * stops the combine midway and is thrown on to the caller.
	 */
	public void combineChapters(int chapterNo, String author, String title) throws Exception
	{
		int i = 0;
		
		try
		{
			PrintWriter output = new PrintWriter("complete.rtf");
			
			// The brace that opens this header starts the group that the final closing brace ends.
			output.println("{\\rtf1\\ansi\\ansicpg1252\\deff0\\deflang1033\\deflangfe1033{\\fonttbl{\\f0\\froman\\fprq2\\fcharset0 Times New Roman;}}");
			output.println("{\\*\\generator Msftedit 5.41.21.2500;}\\viewkind4\\uc1\\pard\\sa200\\sl276\\slmult1\\f0\\fs22");
			output.println("\\par");
			output.println("Title: " + title + " \\par");
			// A null author or title is written out as the word null.
			output.println("Author: " + author + " \\par");
			while(i < chapterNo)
			{
				FileReader reader = new FileReader((i + 1) + ".rtf");
                Scanner in = new Scanner(reader);
                while(in.hasNextLine())
                {
                	output.println(in.nextLine());
                }
                // Three paragraph breaks separate one chapter from the next.
                output.println("\\par");
                output.println("\\par");
                output.println("\\par");
                i++;
                reader.close();
			}
			output.println("}");
			output.close();
		}
		catch(Exception exc)
		{
			System.err.println("Combine chapters isnt working right");
			System.err.println(exc);
			// Rethrown so that Main shows its failure dialog and skips deleting the chapter files.
			throw exc;
		}
	}
	
}
