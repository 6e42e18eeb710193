/*
 * Holds the one scale mode covers use: fit inside the box, centred.
 */
package co.cyvefen.util;

import android.graphics.Matrix;

enum ImageScale {
	FIT_CENTER(Matrix.ScaleToFit.CENTER);

	final Matrix.ScaleToFit scaleType;

	ImageScale(Matrix.ScaleToFit scaleType) {
		this.scaleType = scaleType;
	}
}
