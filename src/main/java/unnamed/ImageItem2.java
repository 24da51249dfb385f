package unnamed;

import javax.microedition.lcdui.Image;

/**
 * <p>An image item with its own layout flags; without an image it shows the alternative text.</p>
 */
public class ImageItem2 extends ImageItem {

	public ImageItem2(String label, Image image, int layout, String altText, AttributeMap style) {
		super(label, image, style);
		this.layout = layout;
		if (image == null) {
			this.text = altText;
		}
	}
}
