/*
 * Loads a bitmap file once per path into a shared map; a failed decode stores null, and the
 * containsKey check keeps that path from being decoded again.
 */
package co.cyvefen.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Map;

final class ImageSource {
	final Map cache;

	final String path;

	ImageSource(Map cache, String path) {
		this.cache = cache;
		this.path = path;
	}

	final Bitmap getBitmap() {
		if (!cache.containsKey(path)) {
			cache.put(path, BitmapFactory.decodeFile(path));
		}

		return (Bitmap) cache.get(path);
	}
}
