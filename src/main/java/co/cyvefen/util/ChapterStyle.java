/*
 * A text style that also carries a colour as an int.
 */
package co.cyvefen.util;

final class ChapterStyle extends TextStyle {
	int color;
}
