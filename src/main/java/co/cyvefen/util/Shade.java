package co.cyvefen.util;

public final class Shade {
	final String path;

	public Shade(String path) {
		this.path = path;
	}

	final String getPath() {
		return path;
	}
}
