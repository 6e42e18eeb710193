/*
 * One index entry: a title and an optional cover image path.
 */
package co.cyvefen.util;

public final class IndexItem {
	final String title;

	final String image;

	public IndexItem(String title, String image) {
		this.title = title;
		this.image = image;
	}
}
