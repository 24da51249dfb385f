package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Contains methods to make image manipulation easier
 */
public final class RenderUtil {


	static int maxChannel = 255;
	public static byte blurKernel3[][] = {
		{ 1,  2,  1 },
		{ 2,  4,  2 },
		{ 1,  2,  1 }
	};

	public static byte blurKernel5[][] = {
		{ 0,  1,  2,  1,  0 },
		{ 1,  3,  5,  3,  1 },
		{ 2,  5,  9,  5,  2 },
		{ 1,  3,  5,  3,  1 },
		{ 0,  1,  2,  1,  0 }
	};

	/**
	 * Inverts the given color
	 *
	 * @return an integer representing the new color
	 */
	public static int invertColor(int c1){
		// Alpha is kept and each colour channel becomes 255 minus its value, e.g. 0xFF102030
		// becomes 0xFFEFDFCF.
		return (0xff000000&c1) |(maxChannel-((0x00ff0000&c1)>>16))<<16 |  (maxChannel-((0x0000ff00&c1)>>8))<<8 | maxChannel-((0x000000ff&c1));
	}

	public static void drawRgb(int[] rgbData, int x, int y, int w, int h, boolean processAlpha, Graphics g) {
		drawRgbClipped(rgbData, x ,y ,w, h, processAlpha, g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight(),g);

	}

	public static void drawRgbClipped(int[] rgbData, int x, int y, int w, int h, boolean processAlpha, int clipX, int clipY, int clipWidth, int clipHeight,Graphics g) {

		// Nothing is drawn when the rectangle lies wholly outside the clip.
		if (x + w < clipX || x > clipX + clipWidth || y + h < clipY || y > clipY + clipHeight) {
			return;
		}

		int rgbOffset = 0; // zero if x,y is not cropped
		// rgbWidth stays the original row length and serves as the scanline stride after cropping.
		int rgbWidth = w;  
		if (x < clipX) {
			// crop left edge
			rgbOffset += clipX - x; 
			x = clipX;
		}
		w -= rgbOffset;
		// handle special case, if x is both cropped to the left and the right:
		if (x + w > clipX + clipWidth) {
			w = (clipX + clipWidth) - x;
		}
		if (w <= 0) {
			return;
		}
		if (y < clipY) {
			// crop top edge
			rgbOffset += (clipY - y) * rgbWidth;
			h -= clipY - y;
			y = clipY;
		}
		if (y + h > clipY + clipHeight) {
			// crop bottom edge (done after top edge!)
			h = (clipY + clipHeight) - y;
		}
		if (h <= 0) {
			return;
		}
		g.drawRGB(rgbData, rgbOffset, rgbWidth, x, y, w, h, processAlpha);

	}
}
