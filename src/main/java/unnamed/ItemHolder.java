package unnamed;

/**
 * <p>A screen area that holds a root ItemContainer, its owner.</p>
 */
public class ItemHolder {
	/** The root container */
	public ItemContainer owner;
	/** The height in which the root container scrolls */
	public int viewportHeight;
	/**
	 * Screen copies paddingLeft from its style, and its layout sets width and height to the
	 * display's size.
	 */
	protected int width, height, paddingLeft;

	public int getPaddingLeft() {
		return this.paddingLeft;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}
}
