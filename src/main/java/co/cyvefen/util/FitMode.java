package co.cyvefen.util;

/**
 * Picks whether square cells are sized to fill the page width (fit_x) or its height (fit_y).
 */
public enum FitMode {
	fit_x, fit_y
}
