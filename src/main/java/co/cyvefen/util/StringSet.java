/*
 * Wraps a string array together with a mode number, which is -1 for the public constructors.
 */
package co.cyvefen.util;

import java.util.Arrays;
import java.util.Collection;

public final class StringSet {
	public final int mode;
	public final String[] values;

	private StringSet(int mode, String... values) {
		// The array is kept as given, not copied, so later changes by the caller show through.
		this.values = values;
		this.mode = mode;
	}

	public StringSet(Collection<String> values) {
		this.values = values.toArray(new String[values.size()]);
		this.mode = -1;
	}

	public StringSet(String... values) {
		this.values = values;
		this.mode = -1;
	}

	/**
	 * mode is left out of both equals and hashCode, so two sets that differ only in mode are equal
	 * and hash the same.
	 */
	@Override
	public final boolean equals(Object o) {
		return this == o
				|| o instanceof StringSet && Arrays.equals(values,
						((StringSet) o).values);
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(values);
	}

	/**
	 * Builds a new set with StringUtil.append applied to each value and suffix, using newMode.
	 * mapValues below does the same but keeps the current mode.
	 */
	public final StringSet mapWithSuffix(int newMode, String suffix) {
		String[] newValues = new String[values.length];

		for (int i = 0; i < values.length; i++) {
			newValues[i] = StringUtil.append(values[i], suffix);
		}

		return new StringSet(newMode, newValues);
	}

	public final StringSet mapValues(String suffix) {
		String[] newValues = new String[values.length];

		for (int i = 0; i < values.length; i++) {
			newValues[i] = StringUtil.append(values[i], suffix);
		}

		return new StringSet(mode, newValues);
	}
}
