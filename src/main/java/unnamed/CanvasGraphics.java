package unnamed;

/**
 * <p>The area of the screen that is to be painted again.</p>
 */
public class CanvasGraphics {
	public int clipX, clipY, clipWidth, clipHeight;

	/**
	 * Sets the area to repaint.
	 */
	public void setClip(int x, int y, int width, int height) {
		// The values are stored as given, with no clamping to the screen.
		this.clipX = x;
		this.clipY = y;
		this.clipWidth = width;
		this.clipHeight = height;
	}
}
