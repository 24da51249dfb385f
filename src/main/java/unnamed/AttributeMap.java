package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;

/**
 * <p>A style: font, colors, paddings, layout, background painter and further properties by key.</p>
 */
public class AttributeMap {
	/** The layout flags, e.g. 3 centered. */
	public int layout;
	public Font font;
	public int fontColor;
	/** Paints the background, or null. */
	public Painter background;
	/**
	 * Item.applyStyle copies these into the item; an ItemContainer also uses the vertical and
	 * horizontal paddings as gaps between its items.
	 */
	public int paddingLeft, paddingRight, paddingVertical, paddingHorizontal;
	/** The style of a focused item, or null. */
	public AttributeMap focused;
	private final Hashtable properties = new Hashtable();

	public AttributeMap(Font font, int fontColor, int layout, Painter background) {
		this.font = font;
		this.fontColor = fontColor;
		this.layout = layout;
		this.background = background;
	}

	/**
	 * Sets a property and returns this style.
	 */
	public AttributeMap put(int key, Object value) {
		// Keys are boxed as Integer, so every getter must box the same int to find the value.
		this.properties.put(new Integer(key), value);
		return this;
	}

	public Font getFont() {
		return this.font;
	}

	public int getFontColor() {
		return this.fontColor;
	}

	public Integer getIntProperty(int key) {
		// An absent key gives null; a value of another type under this key throws
		// ClassCastException.
		return (Integer) this.properties.get(new Integer(key));
	}

	public Integer getInteger(int key) {
		return getIntProperty(key);
	}

	public String getProperty(int key) {
		return (String) this.properties.get(new Integer(key));
	}

	public String getString(int key) {
		return getProperty(key);
	}

	public Boolean getBoolean(int key) {
		return (Boolean) this.properties.get(new Integer(key));
	}

	public ColorValue getColorProperty(int key) {
		return (ColorValue) this.properties.get(new Integer(key));
	}
}
