/*
 * Wraps an image file path, which the tests use as a tiled page background.
 */
package co.cyvefen.util;

final class Shade {
	final String path;

	Shade(String path) {
		this.path = path;
	}

	final String getPath() {
		return path;
	}
}
