package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * <p>Paints the background.</p>
 *
 * <p>The borderWidth is the width of a border painted by subclasses.</p>
 */
public abstract class Painter
{
	public int borderWidth = 0;
	
	
	/**
	 * <p>Paints the background of the specified item, if this painter is opaque.</p>
	 *
	 * @param parent the parent that requests drawing
	 * @param item the item where the fill should be painted in
	 * @param time the time
	 * @param g the graphics object of the canvas
	 */
	public void drawFrame( ItemHolder parent, Item item, long time, CanvasGraphics g )
	{
		// The base class is never opaque, so unless a subclass overrides isOpaque this does
		// nothing.
		if ( isOpaque() )
		{
			clipFrame( g, parent, item, 0, 0, 0, 0 );
		}
	}
	
	
	/**
	 * <p>Clips the frame.</p>
	 * 
	 * @param g the context 
	 * @param holder the holder whose size is used when no item is given
	 * @param item the item for which the background should be painted.
	 * @param leftShift offset of the left border
	 * @param rightShift offset of the right border
	 * @param topShift offset of the top border
	 * @param bottomShift offset of the bottom border
	 */
	protected void clipFrame( CanvasGraphics g, ItemHolder holder, Item item, int leftShift, int rightShift, int topShift, int bottomShift ) {
		// Shifts move the clip edges; with zero shifts and an item 100 px wide the clip is 101 px
		// wide.
		if (item != null) {
			item.clip( g, leftShift, topShift, item.width - leftShift + rightShift + 1, item.height - topShift + bottomShift + 1 );	
		} else {
			// Without an item the clip covers the whole holder.
			g.setClip( 0,0, holder.getWidth(), holder.getHeight() );
		}
	}
	
	/**
	 * Determines whether this painter paints the whole screen/canvas
	 * 
	 * @return true when this background paints the whole screen, otherwise when only part of the screen is (transparently) painted.
	 */
	public boolean isOpaque() {
		// Subclasses that fill the whole canvas must return true for drawFrame to clip.
		return false;
	}
	
	/**
	 * Paints the given area.
	 * 
	 * @param x the horizontal start position
	 * @param y the vertical start position
	 * @param width the width
	 * @param height the height
	 * @param g the graphics context
	 */
	public abstract void paint( int x, int y, int width, int height, Graphics g );

	
	/**
	 * Resets this painter. Does nothing by default.
	 */
	public void reset() {
	}

	/**
	 * Called when the painter is shown. Does nothing by default.
	 */
	public void onShow() {
	}
	
	/**
	 * Called when the painter is hidden. Does nothing by default.
	 */
	public void onHide() {
	}
}
