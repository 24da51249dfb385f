package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * <p>
 * Shows a simple text label on the screen.
 * </p>
 */
public class TextLabel
extends Item
{
	protected String text;
	protected String[] lines;
	protected int color;
	protected Font font;
	/** Maximum number of lines to display */
	protected int maxLines = Integer.MAX_VALUE;
	/** String to indicate truncated text, e.g. "..." */
	protected String truncationMarker = "...";
	/**
	 * Determines how to display lines that are wider than the available width (text wrapping).
	 */
	protected int wrapMode = 0;
	protected int alignment;
	protected boolean layoutDirty;
	private int layoutWidth;
	private int cachedTextWidth;
	private int cachedTextHeight;
	
	
	/**
	 * Creates a new text label
	 * 
	 * @param name the name
	 * @param text the text
	 */
	public TextLabel(String name, String text) {
		this(name, text, 0);
	}
	
	/**
	 * Creates a new text label
	 * 
	 * @param name the name
	 * @param text the text
	 * @param style the style
	 */
	public TextLabel(String name, String text, AttributeMap style) {
		this(name, text, 0, style);
	}


	/**
	 * Creates a new text label
	 * 
	 * @param name the name
	 * @param text the text
	 * @param layout layout instructions
	 */
	public TextLabel(String name, String text, int layout) {
		this(name, text, layout, null);
	}

	/**
	 * Creates a new text label
	 * 
	 * @param name the name
	 * @param text the text
	 * @param layout layout instructions
	 * @param style the style
	 */
	public TextLabel(String name, String text, int layout, AttributeMap style) {
		super(name, 0, layout, style);
		this.text = text;
	}
	


	/**
	 * Retrieves the text
	 * 
	 * @return my text
	 */
	public String getText() {
		return this.text;
	}



	/**
	 * Sets the text of this label.
	 * 
	 * @param text the text
	 */
	public void setText(String text) {
		setText(text, null);
	}

	/**
	 * Sets the text of this label and requests a new initialization when the text changed.
	 * 
	 * @param text the text
	 * @param newStyle new style elements for this Item
	 */
	public void setText(String text, AttributeMap newStyle) {
		if (newStyle != null) {
			applyStyle( newStyle );
		}
		// Compares references, not contents: an equal but distinct string still triggers a rewrap,
		// while passing the current instance again changes nothing.
		if (text != this.text) {
			this.text = text;
			// With null text the lines are dropped at once, so paint draws nothing even before the
			// next layout runs.
			if (text == null) {
				this.lines = null;
			}
			// Forces layout to rewrap even when the available width is unchanged, because the size
			// cache ignores the text.
			this.layoutDirty = true;
			requestInit();
		}
	}
		
	
	
	/**
	 * Retrieves the used font
	 * 
	 * @return the font for this label
	 */
	public Font getFont() {
		// Resolved lazily: the style font first, then the platform default, so after this call the
		// field is never null.
		if (this.font == null) {
			if (this.style != null) {
				this.font = this.style.getFont();
			}
			if (this.font == null) {
				this.font = Font.getDefaultFont();
			}
		}
		return this.font;
	}
	
	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		String[] thisLines = this.lines;
		if (thisLines != null) {
			// Lines are drawn with a BOTTOM anchor, so the first line's bottom edge sits one font
			// height below the top.
			y += getFontHeight();
			g.setFont( this.font );
			g.setColor(this.color);
			int yIncrement = getRowHeight();
			int centerX = 0;
			// The low two alignment bits select the horizontal mode: 0x03 centers, 0x02 aligns
			// right, anything else aligns left.
			boolean isHorizontalCenter = (this.alignment & 0x03) == 0x03;
			boolean isRight = (this.alignment & 0x03) == 0x02;
			boolean isJustify = (this.alignment & 0x0800) == 0x0800;
			if (isHorizontalCenter) {
				centerX = leftBorder + (rightBorder-leftBorder)/2;
			}
			int anchor;
			int pX = x;
			int pY = y;
			if (isRight) {
				// Right-aligned lines are anchored at the right edge of the content area, the item
				// width minus both horizontal paddings.
				pX = x + this.width - this.paddingLeft - this.paddingRight;
				anchor = Graphics.RIGHT;
			} else if (isHorizontalCenter) {
				pX = centerX;
				anchor = Graphics.HCENTER;
			} else {
				anchor = Graphics.LEFT;
			}
			anchor |= Graphics.BOTTOM;
			// Each line moves down by font height plus vertical padding, matching the height
			// computed in layout.
			for (int i = 0; i < thisLines.length; i++) {
				g.drawString(thisLines[i], pX, pY, anchor);
				pY += yIncrement;
			}
		}
	}

	
	/**
	 * Retrieves the line height of this element.
	 * It is the font height plus the vertical padding.
	 * 
	 * @return the line height in pixels
	 */
	public int getRowHeight() {
		return getFontHeight() + paddingVertical;
	}
	
	/**
	 * Retrieves the width of the given string in pixel using the text font.
	 * 
	 * @param str the string, for instance one line.
	 * @return the width in pixel
	 */
	public int getStringWidth(String str) {
		return getFont().stringWidth( str );
	}
		
	/**
	 * Retrieves the width of the given character in pixel using the text font.
	 * 
	 * @param chara the character
	 * @return the width in pixel
	 */
	public int getCharWidth( char chara ) {
		return this.font.charWidth( chara );
	}
	
	/**
	 * Retrieves the height of the text font.
	 * 
	 * @return the font height
	 */
	public int getFontHeight() {
		return getFont().getHeight();
	}

	protected void layout(int firstLineWidth, int availWidth, int availHeight) {
		String myText = this.text;
		// Ensures the font field is set before wrapping, which passes the field itself to the
		// wrapping code.
		if (myText != null && this.font == null) {
			this.font = Font.getDefaultFont();
		}
		// Null text has zero size and no lines; the cache state is left untouched.
		if (myText == null ) {
			this.contentWidth = 0;
			this.contentHeight = 0;
			this.lines = null;
			return;
		}

		// check if the line needs to be recalculated:
		if ( !this.layoutDirty && availWidth == this.layoutWidth  )  {
			this.contentWidth = this.cachedTextWidth;
			this.contentHeight = this.cachedTextHeight;
			return;
		}
		this.layoutDirty = false;
		this.layoutWidth = availWidth;
		String[] updatedLines = wrapText(myText, firstLineWidth, availWidth );
		// calculate the height:
		int oneLineHeight = getFontHeight();
		oneLineHeight += paddingVertical;
		// Padding lies only between lines, e.g. 3 lines with a 14 px font and padding 2 give 3 *
		// 16 - 2 = 46.
		this.contentHeight = updatedLines.length * oneLineHeight - this.paddingVertical;
		// calculate the width:
		int maxWidth = 0;
		// The content width is the widest wrapped line, not the available width.
		for (int i = 0; i < updatedLines.length; i++) {
			String string = updatedLines[i];
			int width = getStringWidth( string );
			if (width > maxWidth) {
				maxWidth = width;
			}
		}
		this.contentWidth = maxWidth;
		this.lines = updatedLines;
		this.cachedTextWidth = maxWidth;
		this.cachedTextHeight = this.contentHeight;
	}

	/**
	 * Wraps the text.
	 * <p>
	 * The text is also truncated to the number of lines set via maxLines,
	 * using the truncation marker and the wrapMode variable.
	 * </p>
	 *
	 * @param myText the raw text
	 * @param firstLineWidth the width of the first line, which might differ from the rest
	 * @param availWidth the available width for the text
	 * @return the wrapped string split into an array of lines
	 */
	String[] wrapText( String myText, int firstLineWidth, int availWidth ) {
		// Wrapping and truncation are delegated, using the current maxLines, truncation marker and
		// wrap mode.
		return TextUtil.wrapText(myText, this.font, firstLineWidth, availWidth, this.maxLines, this.truncationMarker, this.wrapMode );
	}
	
	protected void prepare( int width)
	{
		// re-layout when the content no longer fits:
		if ( width < this.contentWidth  )
		{
			// When the content is wider than the given value, it is laid out again with that value
			// as the width of every line; an unchanged width with a clean layout only reuses the
			// cache.
			layout( width, width, this.availableHeight );
		}
		
		super.prepare( width );
	}
	

	
	public void applyStyle(AttributeMap newStyle) {
		// refresh alignment:
		int a;
		// An integer property 388, when present, takes precedence over the style's layout bits for
		// text alignment.
		Integer alignObj = newStyle.getIntProperty(388);
		if (alignObj != null) {
			a = alignObj;
		} else {
			a = newStyle.layout;
		}
		this.alignment = a;
		super.applyStyle(newStyle);
	}

	public void applyStyle(AttributeMap newStyle, boolean init) {
		super.applyStyle(newStyle, init);
		if (init){
			// Only an initializing style replaces the color and font; later styles keep them
			// unless they set the color property.
			this.color = newStyle.getFontColor();
			this.font = newStyle.getFont();
		}
		// refresh color:
		ColorValue colorObj = newStyle.getColorProperty(-17);
		if (colorObj != null) {
			this.color = colorObj.getColor();
		}		
		// refresh maxLines:
		Integer maxLinesObj = newStyle.getIntProperty(369);
		// Only a changed value marks the layout dirty; zero or a negative value means no line
		// limit.
		if (maxLinesObj != null && maxLinesObj.intValue() != this.maxLines) {
			this.maxLines = maxLinesObj;
			if (this.maxLines <= 0) {
				this.maxLines = Integer.MAX_VALUE;
			}
			this.layoutDirty = true;
		}
		
		// refresh word wrap mode:
		Integer wrapModeObj = newStyle.getIntProperty(412);
		// Unlike maxLines, a new wrap mode does not set layoutDirty, so the wrapped lines stay
		// until another change forces a rewrap.
		if (wrapModeObj != null) {
			this.wrapMode = wrapModeObj;
		}
	}

	/**
	 * Returns the tag name associated with this Item, depending on its appearance mode:
	 * "button", "a" or "p".
	 * 
	 * @return the tag name
	 */
	protected String getTagName() {
		// The tag name follows the appearance mode: 2 gives "button", 1 gives "a", any other value
		// gives "p".
		if (appearanceMode == 2) {
			return "button"; // used as button
		} else if (appearanceMode == 1){
			return "a";
		} else {
			return "p";
		}
	}	
}
