package unnamed;

/**
 * <p>A size in pixels or in percent of a total.</p>
 */
public class Dimension {
	private final int value;
	private final boolean percent;

	public Dimension(int value) {
		this(value, false);
	}

	public Dimension(int value, boolean percent) {
		this.value = value;
		this.percent = percent;
	}

	/**
	 * @return true when this size is in percent of a total
	 */
	public boolean isPercent() {
		return this.percent;
	}

	/**
	 * Resolves this size against the given total, e.g. 50% of 200 is 100.
	 */
	public int resolve(int total) {
		if (this.percent) {
			// The multiplication comes before the division, and the result truncates toward zero,
			// e.g. 33% of 10 is 3.
			return (this.value * total) / 100;
		}
		return this.value;
	}
}
