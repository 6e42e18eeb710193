/*
 * Converts a color string to an Android color int, adding a leading '#' when missing, and returns
 * null for null, blank or unparseable input.
 */
package co.cyvefen.util;

import android.graphics.Color;

public final class ColorParser {
	public static Integer parseColor(String colorString) {
		if (colorString != null) {
			try {
				colorString = colorString.trim();

				if (colorString.length() > 0) {
					return Color.parseColor(colorString.charAt(0) == '#' ? colorString
							: ("#" + colorString));
				}
			} catch (Throwable e) {
				// ignored
			}
		}

		return null;
	}
}
