package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * <p>
 * Paints a background with a border around it.
 * </p>
 */
public class BorderPainter extends Painter { 
	 //Background attributes
    private int fillColor;
	private ColorValue fillColorSource;
	//Border's color 
	private int borderColor;
    private ColorValue borderColorSource;
	private boolean colorsResolved;

	
    
    /**
     * Creates a new background
     * 
     * @param fillColor - the fill color of the background
     * @param borderColor - the color of the border
     * @param borderWidth - the width of the border
     */
	public BorderPainter(ColorValue fillColor, ColorValue borderColor, int borderWidth)
	{
		this.fillColorSource = fillColor;
        this.borderColorSource = borderColor;
		this.borderWidth = borderWidth;
		this.colorsResolved = false;
	}
	
	
	public void paint(int x, int y, int width, int height, Graphics g) {
        // the colors are resolved once on the first paint
        if(!this.colorsResolved)
        {
            // The colors are read once and the sources are dropped, so later changes to the
            // ColorValue objects are not seen.
            this.fillColor = this.fillColorSource.getColor();
		    this.borderColor = this.borderColorSource.getColor();
            this.colorsResolved = true;
            this.fillColorSource = null;
            this.borderColorSource = null;
        }
		g.setColor(this.fillColor);
		g.fillRect(x, y, width, height);
		// drawRect covers width + 1 by height + 1 pixels, so the outline is shrunk to stay inside
		// the filled area.
		width--;
		height--;
		g.setColor(this.borderColor);
		g.drawRect(x, y, width, height);
		// Each extra border pixel adds a rectangle inset by j on every side, e.g. width 3 draws
		// insets 0, 1 and 2.
		for (int j = this.borderWidth - 1; j > 0; j--) {
			g.drawRect(x + j, y + j, width - (j << 1), height - (j << 1) );
		}
		
	}

	public BorderPainter() {
	}

}
