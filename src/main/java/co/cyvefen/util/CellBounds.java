/*
 * An immutable rectangle giving a cell's position and size as doubles.
 */
package co.cyvefen.util;

final class CellBounds {
	final double x;

	final double y;

	final double width;

	final double height;

	CellBounds(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
