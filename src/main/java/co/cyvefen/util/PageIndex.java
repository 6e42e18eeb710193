/*
 * The entries of the index list, plus a flag for the wide layout that shows covers.
 */
package co.cyvefen.util;

import java.util.List;

public final class PageIndex {
	final List items;

	final boolean wide;

	public PageIndex(List items, boolean wide) {
		this.items = items;
		this.wide = wide;
	}
}
