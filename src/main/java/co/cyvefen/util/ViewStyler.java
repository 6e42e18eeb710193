/*
 * Applies style values from one Settings map to views, each only when its key is set, so unset
 * keys leave a view untouched; each value must have the expected type: an Integer colour, a
 * Dimension size or a Boolean bold.
 */
package co.cyvefen.util;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public final class ViewStyler {
	final Settings settings;

	public ViewStyler(Settings settings) {
		this.settings = settings;
	}

	/**
	 * Reads key.color, key.font.size and key.font.bold once and applies them to every view; sizes
	 * use each view's own density, so 10 dp at density 2 becomes 20 px.
	 */
	final void applyTextStyle(String key, TextView[] views) {
		Integer color = (Integer) settings.get(key + ".color", null);
		Dimension size = (Dimension) settings.get(key + ".font.size",
				Dimension.NONE);
		boolean bold = (Boolean) settings.get(key + ".font.bold", Boolean.FALSE);

		for (TextView view : views) {
			if (color != null) {
				view.setTextColor(color);
			}

			if (size.isSet()) {
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) size
						.toPixels(view.getResources().getDisplayMetrics().density));
			}

			if (bold) {
				view.setTypeface(view.getTypeface(), Typeface.BOLD);
			}
		}
	}

	final void applyStyle(ReaderContext owner, String key, View view) {
		// The key names a height, written into the view's existing layout params, which must then
		// be present; 2 dp at density 2 gives 4 px.
		Dimension height = (Dimension) settings.get(key, Dimension.NONE);

		if (height.isSet()) {
			view.getLayoutParams().height = (int) height.toPixels(owner.density);
			view.requestLayout();
		}
	}

	final void applyColorStyle(String key, View view) {
		Integer color = (Integer) settings.get(key, null);

		if (color != null) {
			view.setBackgroundColor(color);
		}
	}
}
