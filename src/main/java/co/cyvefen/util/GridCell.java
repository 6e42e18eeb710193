package co.cyvefen.util;

/**
 * Describes one grid cell: its text, image path, style settings and tap action, its extra rows and
 * columns of span (0 means itself only), and a covered flag set by PageModel.
 */
public final class GridCell {
	boolean covered;

	final Settings settings;

	final CellAction action;

	final String actionArg;

	final String image;

	final String text;

	int rowSpan;

	int colSpan;

	public GridCell(String text, String image, Settings settings,
			CellAction action, String actionArg) {
		this.text = text;
		this.image = image;
		this.settings = settings;
		this.action = action;
		this.actionArg = actionArg;
	}
}
