package unnamed;

/**
 * <p>A color of a style.</p>
 */
public class ColorValue {
	private final int color;

	public ColorValue(int color) {
		// The color can't change; another color needs a new ColorValue.
		this.color = color;
	}

	public int getColor() {
		return this.color;
	}
}
