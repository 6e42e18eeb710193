/*
 * Computes where each square cell of a grid starts, and how the whole grid is centred in a view of
 * the given width and height.
 */
package co.cyvefen.util;

import java.util.Arrays;

final class GridMetrics {
	final double[] columnX;

	final double[] rowY;

	final double[] columnWidths;

	final double[] rowHeights;

	final double spacing;

	final double offsetX;

	final double offsetY;

	final double contentWidth;

	final double contentHeight;

	// Square cells of the given size; each start list ends with the start a next cell would have.
	GridMetrics(int columns, int rows, double size, double spacing, int width,
			int height) {
		this.spacing = spacing;
		columnX = starts(columns, size + spacing);
		rowY = starts(rows, size + spacing);
		columnWidths = new double[columns];
		rowHeights = new double[rows];
		Arrays.fill(columnWidths, size);
		Arrays.fill(rowHeights, size);
		// The last start includes one trailing gap, so that gap is taken off: 2 columns of 95 with
		// spacing 10 give starts 0, 105 and 210, and a width of 200.
		contentWidth = columnX[columns] - spacing;
		contentHeight = rowY[rows] - spacing;
		// Centres the grid, clamped at 0 so an oversize grid starts at the edge; 200 px of content
		// in a 300 px height gives 50.
		offsetX = Math.max(0, (width - contentWidth) / 2);
		offsetY = Math.max(0, (height - contentHeight) / 2);
	}

	private static double[] starts(int count, double step) {
		double[] result = new double[count + 1];

		for (int i = 0; i <= count; i++) {
			result[i] = i * step;
		}

		return result;
	}
}
