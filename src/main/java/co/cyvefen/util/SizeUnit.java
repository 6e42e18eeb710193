/*
 * The one unit a Dimension can carry; toPixels scales by whatever factor is given, such as the
 * screen density.
 */
package co.cyvefen.util;

public enum SizeUnit {
	dp
}
