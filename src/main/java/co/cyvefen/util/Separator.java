/*
 * Shows the child with the given id, or removes it from layout; the id must exist under root.
 */
package co.cyvefen.util;

import android.view.View;

final class Separator {
	static void apply(View root, int id, boolean show) {
		root.findViewById(id).setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
