package co.cyvefen.util;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

final class PaintCache {
	private static Paint createPaint(TextStyle hs) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

		p.setTextSize(hs.textSize);

		if (hs.bold)
			p.setFakeBoldText(true);

		return p;
	}

	Map layoutPaints = new HashMap();

	Map stylePaints = new HashMap();
	
	public final Paint getPaint(ChapterStyle cs) {
		Paint cachedPaint = (Paint) stylePaints.get(cs);

		if (cachedPaint == null) {
			cachedPaint = createPaint(cs);

			cachedPaint.setColor(cs.color);
			stylePaints.put(cs, cachedPaint);
		}

		return cachedPaint;
	}

	final Paint getPaint(TextStyle hs) {
		Paint cachedPaint = (Paint) layoutPaints.get(hs);

		if (cachedPaint == null) {
			cachedPaint = createPaint(hs);
			layoutPaints.put(hs, cachedPaint);
		}

		return cachedPaint;
	}
}
