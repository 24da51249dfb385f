package unnamed;

/**
 * <p>The base of the views that lay out and paint the items of a container.</p>
 */
public class Widget {
	public int columnGap, rowGap;
	/** The height of the laid out content */
	public int extent;
	/** The width of the laid out content */
	public int contentSize;
	/** The width available to the content */
	public int viewportSize;
	/** The layout flags of the style */
	public int flags;

	/**
	 * Moves animated content; a plain widget has nothing to move.
	 * 
	 * @param time the current time in milliseconds
	 * @param region collects the area to repaint
	 */
	public void animate(long time, CanvasGraphics region) {
	}

	protected void applyAttributes(AttributeMap style) {
		// Needs a non-null style.
		this.flags = style.layout;
	}

	/**
	 * Drops the measured size until the next layout.
	 */
	public void invalidate() {
		// Zero marks the size as not measured.
		this.extent = 0;
		this.contentSize = 0;
	}

	/**
	 * Pointer events are not consumed here, so the caller may handle them.
	 */
	public boolean pointerPressed(int x, int y) {
		return false;
	}

	public boolean pointerDragged(int x, int y) {
		return false;
	}

	public boolean pointerReleased(int x, int y) {
		return false;
	}
}
