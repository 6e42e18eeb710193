/*
 * Turns a tap on a cell into its action: index shows the reader's index list, link opens arg as a
 * URI with ACTION_VIEW, and noop does nothing.
 */
package co.cyvefen.util;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CellClickListener implements View.OnClickListener {
	final ReaderContext host;

	final CellAction action;

	final String arg;

	CellClickListener(ReaderContext host, CellAction action, String arg) {
		this.host = host;
		this.action = action;
		this.arg = arg;
	}

	@Override
	public final void onClick(View view) {
		if (action == CellAction.index) {
			host.showIndex();
		} else if (action == CellAction.link) {
			host.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(arg)));
		}
	}
}
