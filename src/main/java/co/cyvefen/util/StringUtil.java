/*
 * Null-tolerant string helpers: null reads as empty, and hasText is true only if some character is
 * not whitespace, so null, empty and all-space input give false.
 */
package co.cyvefen.util;

final class StringUtil {
	static String orEmpty(String s) {
		return s != null ? s : "";
	}

	static boolean hasText(CharSequence s) {
		for (int i = 0; s != null && i < s.length(); i++) {
			if (!Character.isWhitespace(s.charAt(i))) {
				return true;
			}
		}

		return false;
	}

	static String append(String s, String suffix) {
		return orEmpty(s) + orEmpty(suffix);
	}
}
