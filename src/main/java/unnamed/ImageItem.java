package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <p>An image with the label's text beside it; without an image it may show an alternative text.</p>
 */
public class ImageItem extends TextLabel {
	protected Image image;

	public ImageItem(String label, Image image, AttributeMap style) {
		super(null, label, style);
		this.image = image;
	}

	/**
	 * Creates an image item with its own layout flags; without an image it shows the alternative text.
	 */
	public ImageItem(String label, Image image, int layout, String altText, AttributeMap style) {
		this(label, image, style);
		this.layout = layout;
		if (image == null) {
			// The alternative text replaces the label only when there is no image.
			this.text = altText;
		}
	}

	protected void layout(int firstLineWidth, int availWidth, int availHeight) {
		int imageWidth = (this.image == null) ? 0 : this.image.getWidth();
		// The text is laid out in the width left beside the image, e.g. 100 px with a 16 px image
		// leaves 84.
		super.layout(firstLineWidth - imageWidth, availWidth - imageWidth, availHeight);
		this.contentWidth += imageWidth;
		if (this.image != null && this.image.getHeight() > this.contentHeight) {
			// The item is as tall as the taller of image and text.
			this.contentHeight = this.image.getHeight();
		}
	}

	public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
		if (this.image != null) {
			g.drawImage(this.image, x, y, Graphics.LEFT | Graphics.TOP);
			x += this.image.getWidth();
			// leftBorder moves as well, so the text keeps clear of the image.
			leftBorder += this.image.getWidth();
		}
		super.paint(x, y, leftBorder, rightBorder, g);
	}
}
