/*
 * Holds a page's cell grid and fit mode; the constructor marks the cells hidden under spans, and
 * measure turns a view size into cell geometry.
 */
package co.cyvefen.util;

public final class PageModel {
	final Settings settings;

	final FitMode fitMode;

	final int rowCount;

	final int columnCount;

	final GridCell[][] cells;

	public PageModel(Settings settings, FitMode fitMode, GridCell[][] cells) {
		this.settings = settings;
		this.fitMode = fitMode;
		this.cells = cells;
		// There must be at least one row, every row as long as the first, and no null cell.
		rowCount = cells.length;
		columnCount = cells[0].length;

		for (int row = 0; row < rowCount; row++) {
			for (int col = 0; col < columnCount; col++) {
				GridCell cell = cells[row][col];

				// Row-major order visits a spanning cell before the cells it covers, so a covered
				// cell is skipped and never spreads its own span; spans must stay inside the grid.
				for (int r = 0; !cell.covered && r <= cell.rowSpan; r++) {
					for (int c = 0; c <= cell.colSpan; c++) {
						if (r + c > 0) {
							cells[row + r][col + c].covered = true;
						}
					}
				}
			}
		}
	}

	final GridMetrics measure(int width, int height, double density) {
		// Without settings or a spacing entry the gap is 0.
		double spacing = settings == null ? 0 : ((Dimension) settings.get(
				"spacing", Dimension.NONE)).toPixels(density);
		// Cells are square: fit_x shares out the width, so 200 px, 2 columns and a 10 px gap give
		// (200 - 10) / 2 = 95, and fit_y does the same with the height and rows.
		double size = fitMode == FitMode.fit_x ? (width - (columnCount - 1)
				* spacing) / columnCount : (height - (rowCount - 1) * spacing)
				/ rowCount;

		return new GridMetrics(columnCount, rowCount, size, spacing, width,
				height);
	}
}
