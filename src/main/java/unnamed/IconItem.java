/*
 * Paints a rectangle with an optional solid background and an image that is loaded from its path
 * on the first paint. The image is placed by two offsets that are resolved against the paint area
 * and by a Graphics anchor alignment, and reset makes the next paint load it again.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class IconItem extends Painter {
	private Image icon;
	private int backgroundColor;
	private boolean loaded;
	private String imagePath;
	private int alignment;
	private boolean centered;
	private Dimension xOffset;
	private Dimension yOffset;
	
	public IconItem(int backgroundColor, String path, int alignment, int xOffset, int yOffset) {
		this (backgroundColor, path, alignment, new Dimension(xOffset), new Dimension(yOffset));
	}
	
	public IconItem(int backgroundColor, String path, int alignment, Dimension xOffset, Dimension yOffset) {
		this.backgroundColor = backgroundColor;
		this.imagePath = path;
		this.alignment = alignment;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.centered = alignment == (Graphics.HCENTER | Graphics.VCENTER);
		// A null path counts as already loaded, so paint only fills the background.
		this.loaded = path == null;
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		if(!this.loaded) {
			try {
				this.icon = ResourceLoader.load(this.imagePath, this, false);
			} catch (IOException ignore) { ; }
			// Set even when loading throws, so a failed load is not retried until reset.
			this.loaded = true;
		}
		// A colour of -1 means no background fill.
		if(this.backgroundColor != - 1) {
			g.setColor(this.backgroundColor);
			g.fillRect(x,y, width, height);
		}
		x += this.xOffset.resolve(width);
		y += this.yOffset.resolve(height);
		if(this.icon != null) {
			if(this.centered) {
				x += width / 2;
				y += height / 2;
				g.drawImage(this.icon, x, y, Graphics.VCENTER | Graphics.HCENTER); 
			} else {
				// The point is moved to match the anchor, so RIGHT with width 100 puts the image's
				// right edge at x+100.
				if( (this.alignment & Graphics.HCENTER) == Graphics.HCENTER ) {
					x += width / 2;
				} else if( (this.alignment & Graphics.RIGHT) == Graphics.RIGHT ) {
					x += width;
				}
				if( (this.alignment & Graphics.VCENTER) == Graphics.VCENTER ) {
					y += height / 2;
				} else if( (this.alignment & Graphics.BOTTOM) == Graphics.BOTTOM ) {
					y += height;
				}
				g.drawImage(this.icon, x, y, this.alignment); 
			}
		}
	}

	/**
	 * Drops the loaded image so that it is loaded again on the next paint.
	 */
	public void reset() {
		if(this.imagePath != null) {
			this.loaded = false;
			this.icon = null;
		}
	}

	public IconItem() {}
}
