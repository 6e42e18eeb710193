/*
 * Draws one bitmap scaled to fit inside the view's padded area, centred and keeping its aspect
 * ratio; with no image, or a file that fails to decode, nothing is drawn.
 */
package co.cyvefen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

final class CoverView extends View {
	Matrix.ScaleToFit scaleType = ImageScale.FIT_CENTER.scaleType;

	ImageSource image;

	CoverView(Context context) {
		super(context);
	}

	final void setImage(ImageSource image) {
		this.image = image;
		invalidate();
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		Bitmap bm = image != null ? image.getBitmap() : null;

		if (bm != null) {
			Matrix matrix = new Matrix();

			// A 4x4 bitmap in a 95x95 view with 6 px top padding maps into a 95x89 box, so it
			// becomes an 89 px square placed 3 px in from each side.
			matrix.setRectToRect(new RectF(0, 0, bm.getWidth(), bm.getHeight()),
					new RectF(getPaddingLeft(), getPaddingTop(), getWidth()
							- getPaddingRight(), getHeight() - getPaddingBottom()),
					scaleType);
			canvas.drawBitmap(bm, matrix, null);
		}
	}
}
