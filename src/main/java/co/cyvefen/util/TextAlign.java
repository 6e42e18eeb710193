package co.cyvefen.util;

/**
 * Placement values; the tests also pass right as a vertical alignment, which lays the text out at
 * the bottom.
 */
enum TextAlign {
	left, center, right
}
