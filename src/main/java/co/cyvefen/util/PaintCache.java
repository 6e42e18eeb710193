/*
 * Caches one anti-aliased, dithered Paint per style, created on first request from the style's
 * text size and bold flag. Chapter styles are passed to createPaint as TextStyles, also take the
 * style's color, and are kept in a separate map. Lookups rely on the styles' equals and hashCode,
 * and each returned Paint is shared by every caller.
 */
package co.cyvefen.util;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

final class PaintCache {
	private static Paint createPaint(TextStyle style) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

		p.setTextSize(style.textSize);

		if (style.bold)
			p.setFakeBoldText(true);

		return p;
	}

	Map textStylePaints = new HashMap();

	Map chapterStylePaints = new HashMap();
	
	public final Paint getPaint(ChapterStyle style) {
		Paint cachedPaint = (Paint) chapterStylePaints.get(style);

		if (cachedPaint == null) {
			cachedPaint = createPaint(style);

			cachedPaint.setColor(style.color);
			chapterStylePaints.put(style, cachedPaint);
		}

		return cachedPaint;
	}

	final Paint getPaint(TextStyle style) {
		Paint cachedPaint = (Paint) textStylePaints.get(style);

		if (cachedPaint == null) {
			cachedPaint = createPaint(style);
			textStylePaints.put(style, cachedPaint);
		}

		return cachedPaint;
	}
}
