/*
 * A length with a unit; NONE has no unit, which isSet reports so that callers can skip unset
 * sizes.
 */
package co.cyvefen.util;

public final class Dimension {
	static final Dimension NONE = new Dimension(0, null);

	final double value;

	final SizeUnit unit;

	public Dimension(double value, SizeUnit unit) {
		this.value = value;
		this.unit = unit;
	}

	final boolean isSet() {
		return unit != null;
	}

	/**
	 * Multiplies by the factor alone, so 5 dp at density 2 gives 10.
	 */
	final double toPixels(double factor) {
		return value * factor;
	}
}
