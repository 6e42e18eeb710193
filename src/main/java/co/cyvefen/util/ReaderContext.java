/*
 * Shared state for one reader screen: the activity, its screen density, the index and styler, and
 * one bitmap cache for every loadBitmap call; showIndex replaces the activity's content with the
 * index list.
 */
package co.cyvefen.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

public final class ReaderContext {
	final Activity context;

	final double density;

	final Map imageCache = new HashMap();

	final PageIndex index;

	final ViewStyler styler;

	public ReaderContext(Activity context, PageIndex index, ViewStyler styler) {
		this.context = context;
		this.density = context.getResources().getDisplayMetrics().density;
		this.index = index;
		this.styler = styler;
	}

	final Activity getContext() {
		return context;
	}

	final Bitmap loadBitmap(String path) {
		return new ImageSource(imageCache, path).getBitmap();
	}

	/**
	 * Rounds to the nearest pixel for non-negative values: 60 at density 2 gives 120, and 2.3
	 * gives 5.
	 */
	final int dp(float value) {
		return (int) (value * density + 0.5);
	}

	final void showIndex() {
		ListView list = new ListView(context);

		list.setAdapter(new PageIndexAdapter(this, dp(60), styler));
		context.setContentView(list);
	}
}
