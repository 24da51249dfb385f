package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Provide various text related rendering methods.
 */
public final class TextUtil
{
	/**
	 * Splits the input into substrings using the delimiter char
	 */

	public static String[] split(String text, char delimiter)
	{
		// Each delimiter ends a piece, so adjacent or trailing delimiters yield empty strings,
		// e.g. "a,,b," splits into "a", "", "b", "".
		char[] chars = text.toCharArray();
		int copyFrom = 0;
		StringList texts = null;
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == delimiter) {
				if (texts == null) {
					texts = new StringList();
				}
				texts.add(new String(chars, copyFrom, i - copyFrom));
				copyFrom = i + 1;
			}
		}
		// No delimiter was found, so the input is returned whole as the only element.
		if (texts == null)
			return new String[] { text };
		texts.add(new String(chars, copyFrom, chars.length - copyFrom));
		return texts.toArray(new String[texts.size()]);
	}


	/**
	 * Wraps the text into lines no wider than wrapWidth (indentWidth for the following lines),
	 * keeping at most maxlines lines and ellipsizing the last one.
	 */
	public static String[] wrapText(String text, Font font, int wrapWidth, int indentWidth, int maxlines, String ellipsis, int ellipsize){
		// Non-positive widths turn wrapping off and return the text unchanged.
		if (wrapWidth <= 0 || indentWidth <= 0){
			return new String[] { text };
		}

		boolean containsLF = text.indexOf('\n') != -1;
		int textWidth = font.stringWidth(text), textOffset;

		// Only text that fits and has no line feed takes this shortcut; any line feed forces
		// line-by-line handling.
		if (textWidth <= wrapWidth && containsLF == false) {
			return new String[] { text };
		}
		StringList lineStrings = new StringList();

		if (containsLF) {
			char[] chars = text.toCharArray();
			textOffset = 0;
			char c = ' ';
			int i;
			int numIter=0;

			for (i=0; i < chars.length; i++) {
				
				c = chars[i];
				// Check for \r\n, 
				boolean crlf = c == '\r' && i < chars.length - 1 && chars[i + 1] == '\n';
				
				// A line ends at a line feed, at a CR directly followed by LF, or at the last
				// character, which is then kept in the line.
				if (c == '\n' || i == chars.length - 1 || crlf) {
					String line = null;
					numIter++;
					if (i == chars.length - 1) {
						line = new String(chars, textOffset, i + 1 - textOffset);
					} else {
						line = new String(chars, textOffset, i - textOffset);
					}

					
					int width = font.stringWidth(line);
					if (width <= wrapWidth) {
						lineStrings.add(line);

						// If we have added the max number of lines... then we've had
						// enough.. just break
						if (lineStrings.size() == maxlines)
						{	
							break;
						}

					} else {
						// An over-wide line is split further; wrapInto appends the pieces to
						// lineStrings itself.
						wrapInto(line, font, width, wrapWidth, indentWidth, lineStrings, maxlines, ellipsize);
					}


					// Skip the LF of a CRLF pair so it does not end a second, empty line.
					if(crlf) i++;
					// following lines use the indent width
					wrapWidth=indentWidth;
					textOffset = i + 1;
				}
				
			}
			// This exists for a situation when text is one or more newlines in a row..

			// FIXME: this works fine with newline but does not work with carriage return\newline
			if(numIter > 1 && c == '\n' && lineStrings.size()!=maxlines){
				lineStrings.add("");
			}

		} else {
			wrapInto(text, font, textWidth, wrapWidth,indentWidth, lineStrings, maxlines, ellipsize);
		}

		
		// Keep at most maxlines lines and ellipsize the last kept one. wrapWidth may already hold
		// indentWidth here.
		if (lineStrings.size() >= maxlines) {
			String line = lineStrings.get(maxlines-1);
			if (ellipsis == null) {
				ellipsis = "...";
			}
			line = ellipsize(line, font, wrapWidth, ellipsis, ellipsize);
			lineStrings.set(maxlines-1, line);
			while (lineStrings.size() > maxlines) {
				lineStrings.removeAt(lineStrings.size() - 1);
			}
		}
	
		return lineStrings.toArray(new String[lineStrings.size()]);
	}


	/**
	 *
	 * Method to wrap a single line of text into the lineStrings container
	 */

	public static void wrapInto(String text, Font font, int width, int wrapWidth, int indentWidth, StringList lineStrings, int maxlines, int ellipsize)
	{
		// With beginning-ellipsizing on a single line, the whole text stays one line so ellipsize
		// can trim it from the front.
		if(ellipsize==1 && maxlines==1) {
			lineStrings.add(text);
			return;
		}

		// maxline is the index of the last allowed line; once it is reached, the rest of the text
		// goes into it unwrapped.
		int maxline=maxlines-1;// Allocate one line less hang onto last line
		char[] chars = text.toCharArray();
		int from = 0;

		// splitX is the last whitespace index since from, or -1; splitLength is the accumulated
		// width up to and including it.
		int splitX = -1, splitLength = 0, textWidth = 0, charWidth = 0, maxWidth = wrapWidth;
		char c;
		for (int i = 0; i < chars.length; i++) {
			c = chars[i];
			charWidth = font.charWidth(c);
			textWidth += charWidth;

			// Add the current substring as a string
			if (c == '\n') {
				lineStrings.add(new String(chars, from, i - from));
				splitX = -1;
				from = i + 1;
				textWidth = 0;
				maxWidth = indentWidth;
				i = from;
			}
			// For first run, use wrapWidth for max width
			// If line would be too wide with the current character added, proceed
			else if (textWidth >= maxWidth && i > 0)
			{
				if(lineStrings.size() == maxline){
					lineStrings.add(new String (chars, from, chars.length-from));
					break;
				}

				// If this character is a space or tab, just add the string up to that point
				if (c == ' ' || c == '\t' ) {

					String line = new String(chars, from, i - from);
					if (splitX != -1 && font.stringWidth(line) > textWidth) {
						//From was a vagrant whitespace, and it has yet to start a proper string
						//Break off the previous substring and add the new character

						if (i > from + 1) {
							--i;	
						}

						lineStrings.add(new String(chars, from, splitX - from)); 


						from = splitX;
						textWidth -= splitLength;
						maxWidth = indentWidth;
						splitX = i;
						splitLength = textWidth;
					} else {
						lineStrings.add(line);
						from = i + 1;
						splitX = -1;
						textWidth = 0;
						maxWidth = indentWidth;
					}
				} else if (splitX == -1) {
					// No whitespace to break at: hard break before the current character, which
					// starts the next line.
					String line = new String(chars, from, i - from);
					lineStrings.add(line);
					from = i;
					textWidth = charWidth;
					maxWidth = indentWidth;
				} else {
					// Break at the last whitespace, which is dropped; the width of the characters
					// after it carries over.
					textWidth -= splitLength;

					String line = new String(chars, from, splitX - from);
					lineStrings.add(line);


					from = splitX + 1;
					splitX = -1;
					maxWidth = indentWidth;
				}
			} 
			// If we are at a whitespace character, set the index and
			// character width accordingly
			else if (c == ' ' || c == '\t' ) {
				// Remember this whitespace as the preferred break point for the current line.
				splitX = i;
				splitLength = textWidth;
			}
		}

		// Append the remainder unless the line limit was already reached.
		if(lineStrings.size()!=maxlines)
			lineStrings.add(new String (chars,from,chars.length-from));

	}




	/*
	 * Ellipsize the text to fit to maxWidth
	 * mode: 0: end, 1: beginning
	 */
	private static String ellipsize(String text, Font font, int maxWidth, String ellipsis, int mode) {
		try {
			int ellipsisWidth = font.stringWidth(ellipsis);
			int textWidth = font.stringWidth(text);
			int width = textWidth + ellipsisWidth;
		
			// When even the ellipsis is too wide, a trimmed ellipsis is returned without any of
			// the text.
			if (maxWidth < ellipsisWidth) {
				String myEllipsis = ellipsis;
				int w = ellipsisWidth;
				while (w > maxWidth) {
					if(mode==0) 
						myEllipsis = myEllipsis.substring (0, myEllipsis.length() - 1);
					else if (mode==1) 
						myEllipsis = myEllipsis.substring (1);

					w = font.stringWidth (myEllipsis);
				}
				return myEllipsis;
			}
	
			if (textWidth <= maxWidth) {
				return text;
			}
	
			// Drop one character per pass, from the end in mode 0 or the front in mode 1, until
			// text plus ellipsis fit.
			while (width > maxWidth) {
				if(mode==0) 
					text = text.substring (0, text.length() - 1);
				else if(mode==1) 
					text = text.substring (1);

				width = font.stringWidth (text) + ellipsisWidth;
			}
	
			if(mode==0)
				return text + ellipsis;
			else
				return ellipsis + text;
		} catch (ArrayIndexOutOfBoundsException e) {
			return "";
		}
	}	
}
