/*
 * Tests TextUtil.wrapText and split on a fixed sentence with the default font, which needs a Phone
 * started once before the tests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The text rules that the screens' labels rest on: wrapping, truncation and splitting.
 */
public class TextUtilTest {
	private static final String TEXT = "AdCo offers broad mobile advertising solutions to the leading mobile operators.";

	@BeforeClass
	public static void startPhone() {
		new Phone();
	}

	@Test
	public void wrappedLinesFitTheWidthAndKeepEveryWord() {
		Font font = Font.getDefaultFont();
		// Both line widths are 100, with no line limit and a "..." marker; rejoining the lines
		// with single spaces must give TEXT back.
		String[] lines = TextUtil.wrapText(TEXT, font, 100, 100, Integer.MAX_VALUE, "...", 0);
		assertTrue(lines.length > 2);
		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			assertTrue(lines[i], font.stringWidth(lines[i]) <= 100);
			joined.append(i == 0 ? "" : " ").append(lines[i]);
		}
		assertEquals(TEXT, joined.toString());
		// Newlines force breaks, and the empty line between two of them stays as an empty string.
		assertArrayEquals(new String[] { "first", "", "third" }, TextUtil.wrapText("first\n\nthird", font, 100, 100, 9, null, 0));
	}

	@Test
	public void maxLinesTruncatesWithTheMarker() {
		Font font = Font.getDefaultFont();
		String[] lines = TextUtil.wrapText(TEXT, font, 100, 100, 2, "...", 0);
		assertEquals(2, lines.length);
		assertTrue(lines[1], lines[1].endsWith("...") && font.stringWidth(lines[1]) <= 100);
	}

	@Test
	public void splitKeepsEmptyPieces() {
		// Every separator ends a piece, so a trailing comma leaves an empty last piece and a
		// string without one gives a single piece.
		assertArrayEquals(new String[] { "a", "", "b", "" }, TextUtil.split("a,,b,", ','));
		assertArrayEquals(new String[] { "ab" }, TextUtil.split("ab", ','));
	}
}
