package co.cyvefen.util;

/**
 * The font size and bold flag for drawn text; the fields start at 0 and false.
 */
class TextStyle {
	float textSize;

	boolean bold;
}
