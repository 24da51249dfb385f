/*
 * Builds every screen style once, when the class is initialized, from a few fixed colors and
 * helpers, and loads resource images with an optional cache keyed by path. The style helpers
 * change and return the object they are given, so calls nest: style creates a style, padded sets
 * its paddings and focusable attaches a focus style.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * <p>Loads images and holds the styles of the screens.</p>
 */
public class ResourceLoader {
	private static final int TEXT_COLOR = 0x000000;
	private static final int TITLE_COLOR = 0x003366;
	private static final int FOCUS_COLOR = 0x336699;
	private static final int CENTER = 3;

	/**
	 * Gives 4 pixels left and right, and 2 for the vertical and horizontal paddings, which
	 * ItemContainer.applyStyle uses as gaps between children.
	 */
	public static final AttributeMap formStyle = padded(style(Font.STYLE_PLAIN, Font.SIZE_SMALL, TEXT_COLOR, 0, null), 4, 2);
	public static final AttributeMap titleStyle = style(Font.STYLE_BOLD, Font.SIZE_LARGE, TITLE_COLOR, CENTER, null);
	public static final AttributeMap headingStyle = style(Font.STYLE_BOLD, Font.SIZE_MEDIUM, TITLE_COLOR, CENTER, null);
	/**
	 * Layout 0 keeps an item's own layout flags, because Item.applyStyle only copies a non-zero
	 * layout.
	 */
	public static final AttributeMap subheadingStyle = style(Font.STYLE_BOLD, Font.SIZE_SMALL, TITLE_COLOR, 0, null);
	public static final AttributeMap textStyle = style(Font.STYLE_PLAIN, Font.SIZE_SMALL, TEXT_COLOR, 0, null);
	/**
	 * An alias, not a copy: changing a field of bodyStyle also changes textStyle, and the same
	 * holds for the other aliases below.
	 */
	public static final AttributeMap bodyStyle = textStyle;
	public static final AttributeMap footerStyle = style(Font.STYLE_PLAIN, Font.SIZE_SMALL, TEXT_COLOR, CENTER, null);
	public static final AttributeMap imageStyle = style(Font.STYLE_PLAIN, Font.SIZE_SMALL, TEXT_COLOR, 0, null);
	public static final AttributeMap fieldStyle = focusable(style(Font.STYLE_PLAIN, Font.SIZE_SMALL, TEXT_COLOR, 0, box(0xFFFFFF, 0x999999)),
			TEXT_COLOR, box(0xFFFFFF, FOCUS_COLOR));
	public static final AttributeMap textFieldStyle = fieldStyle;
	public static final AttributeMap buttonStyle = focusable(style(Font.STYLE_BOLD, Font.SIZE_SMALL, TEXT_COLOR, CENTER, box(0xDDDDDD, 0x999999)),
			0xFFFFFF, box(FOCUS_COLOR, FOCUS_COLOR));
	public static final AttributeMap choiceGroupStyle = padded(style(Font.STYLE_PLAIN, Font.SIZE_SMALL, TEXT_COLOR, 0, null), 0, 2);
	/**
	 * Padded before focusable runs, so the focus style copies these paddings; in the reverse order
	 * the focus style would keep zero paddings.
	 */
	public static final AttributeMap whyUsItemStyle = focusable(padded(style(Font.STYLE_PLAIN, Font.SIZE_SMALL, TITLE_COLOR, 0, null), 0, 2),
			0xFFFFFF, box(FOCUS_COLOR, FOCUS_COLOR));
	public static final AttributeMap advertiseItemStyle = whyUsItemStyle;
	public static final AttributeMap publishItemStyle = whyUsItemStyle;
	public static final AttributeMap contactItemStyle = whyUsItemStyle;

	private static final Hashtable images = new Hashtable();

	private static AttributeMap style(int fontStyle, int fontSize, int color, int layout, Painter background) {
		return new AttributeMap(Font.getFont(Font.FACE_PROPORTIONAL, fontStyle, fontSize), color, layout, background);
	}

	/**
	 * The left padding is used for both sides and the second argument for both inner paddings, so
	 * padded(s, 0, 2) gives 0, 0, 2 and 2.
	 */
	private static AttributeMap padded(AttributeMap style, int paddingLeft, int paddingHorizontal) {
		style.paddingLeft = paddingLeft;
		style.paddingRight = paddingLeft;
		style.paddingVertical = paddingHorizontal;
		style.paddingHorizontal = paddingHorizontal;
		return style;
	}

	/**
	 * Gives the style a focus style that differs in its font color and background.
	 */
	private static AttributeMap focusable(AttributeMap style, int focusColor, Painter focusBackground) {
		// Same font, layout and paddings as the unfocused style, so only the color and background
		// change when the focus moves.
		AttributeMap focused = new AttributeMap(style.font, focusColor, style.layout, focusBackground);
		padded(focused, style.paddingLeft, style.paddingHorizontal);
		style.focused = focused;
		return style;
	}

	private static Painter box(int fillColor, int borderColor) {
		return new BorderPainter(new ColorValue(fillColor), new ColorValue(borderColor), 1);
	}

	/**
	 * Loads an image of the application's resources.
	 * 
	 * @param path the path, e.g. "/mh_j2me_about.png"
	 * @param owner the object that needs the image
	 * @param cache true to keep the image for later calls
	 * @return the image
	 * @throws IOException when it can't be loaded
	 */
	public static Image load(String path, Object owner, boolean cache) throws IOException {
		// A cached image is returned even when cache is false; with cache false a newly created
		// image is just not stored.
		Image image = (Image) images.get(path);
		if (image == null) {
			image = Image.createImage(path);
			if (cache) {
				images.put(path, image);
			}
		}
		return image;
	}

	public static Image loadImage(String url, Object owner, boolean cache) throws IOException {
		return load(url, owner, cache);
	}
}
