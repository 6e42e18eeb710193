/*
 * Carries a page, a width and a height, so that PageView.relayout can be run with them later as a
 * Runnable.
 */
package co.cyvefen.util;

final class SizeRunnable implements Runnable {
	final PageView page;

	final int width;

	final int height;

	SizeRunnable(PageView page, int width, int height) {
		this.page = page;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void run() {
		PageView.relayout(page, width, height);
	}
}
