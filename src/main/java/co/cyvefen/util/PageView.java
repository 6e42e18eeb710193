/*
 * Lays out a page model as a grid of absolutely positioned cell views inside a FrameLayout. A size
 * change posts a SizeRunnable with the new size. relayout skips the work when the size matches the
 * last one; otherwise it asks the model for GridMetrics, rebuilds each uncovered cell with its
 * click action, background, image and text, and places it using margins. Cell appearance comes
 * from per-cell Settings keys such as bg.color, t.align and p.padding., and cells that end up with
 * nothing to show are left out.
 */
package co.cyvefen.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

public final class PageView extends FrameLayout {
	/**
	 * Content size of the grid from the last rebuild, truncated to whole pixels. It can exceed the
	 * view's size when the grid scrolls.
	 */
	int pageWidth = 0;

	int pageHeight = 0;

	/**
	 * Size the grid was last built for. relayout compares the new size against it, and starting at
	 * 0 means any nonzero first size triggers a build.
	 */
	int lastWidth = 0;

	int lastHeight = 0;

	ReaderContext host;

	PageModel model;

	public PageView(ReaderContext host, PageModel model) {
		super(host.getContext());

		this.host = host;
		this.model = model;

		// The page's own background comes from the model-wide settings.
		applyBackground(this, model.settings);
	}

	/**
	 * Overrides a side of the view's current padding only where settings holds a set Dimension
	 * under prefix plus left, right, top or bottom, converting it with factor and truncating to
	 * int. Other sides keep their existing padding, and null settings leave the view untouched.
	 */
	static void applyPadding(View view, double factor, Settings settings,
			String prefix) {
		if (settings != null) {
			int top = view.getPaddingTop();
			int bottom = view.getPaddingBottom();
			int left = view.getPaddingLeft();
			int right = view.getPaddingRight();
			Dimension value = (Dimension) settings.get(prefix + "left",
					Dimension.NONE);

			if (value != null && value.isSet()) {
				left = (int) value.toPixels(factor);
			}

			value = (Dimension) settings.get(prefix + "right", Dimension.NONE);

			if (value != null && value.isSet()) {
				right = (int) value.toPixels(factor);
			}

			value = (Dimension) settings.get(prefix + "top", Dimension.NONE);

			if (value != null && value.isSet()) {
				top = (int) value.toPixels(factor);
			}

			value = (Dimension) settings.get(prefix + "bottom", Dimension.NONE);

			if (value != null && value.isSet()) {
				bottom = (int) value.toPixels(factor);
			}

			view.setPadding(left, top, right, bottom);
		}
	}

	// Rebuilds the cell views for the given size, wrapping them in a scroll view when the grid does not fit.
	static void relayout(PageView page, int width, int height) {
		// An unchanged size means the current children are still valid, so nothing is rebuilt.
		if (page.lastWidth != width || page.lastHeight != height) {
			GridMetrics metrics = page.model.measure(width, height,
					page.host.density);

			// Everything is discarded before the rebuild, including any scroll wrapper from an
			// earlier pass.
			page.removeAllViews();

			FrameLayout container;

			if (page.model.fitMode == FitMode.fit_x) {
				// In fit_x mode, taller content goes into a vertical ScrollView holding a
				// FrameLayout at the rounded content height. For example, content 1200.6 high in a
				// 1000 high page gives a 1201 pixel container. The 0.5 slack keeps rounding noise
				// from adding a scroller.
				if (metrics.contentHeight > height + 0.5) {
					ScrollView scroll = new ScrollView(page.getContext());

					container = new FrameLayout(page.getContext());

					int contentHeight = (int) (metrics.contentHeight + 0.5);

					container.setMinimumHeight(contentHeight);
					scroll.addView(container, new ViewGroup.LayoutParams(width,
							contentHeight));
					page.addView(scroll, new FrameLayout.LayoutParams(width,
							height, Gravity.NO_GRAVITY));
				} else {
					container = page;
				}
			} else if (page.model.fitMode == FitMode.fit_y
					&& metrics.contentWidth > width + 1) {
				HorizontalScrollView scroll = new HorizontalScrollView(
						page.getContext());

				container = new FrameLayout(page.getContext());

				int contentWidth = (int) (metrics.contentWidth + 0.5);

				container.setMinimumWidth(contentWidth);
				scroll.addView(container, new ViewGroup.LayoutParams(
						contentWidth, height));
				page.addView(scroll, new FrameLayout.LayoutParams(width,
						height, Gravity.NO_GRAVITY));
			} else {
				container = page;
			}

			for (int row = 0; row < page.model.rowCount; row++) {
				for (int col = 0; col < page.model.columnCount; col++) {
					GridCell cell = page.model.cells[row][col];

					// Covered cells get no view of their own.
					if (!cell.covered) {
						FrameLayout cellView = new FrameLayout(page.getContext());
						boolean hasContent = false;
						Settings settings = cell.settings;

						if (cell.action != CellAction.noop) {
							hasContent = true;
							cellView.setOnClickListener(new CellClickListener(
									page.host, cell.action, cell.actionArg));
						}

						if (page.applyBackground(cellView, cell.settings)) {
							hasContent = true;
						}

						if (cell.image != null) {
							CoverView imageView = new CoverView(page.getContext());

							// The scale type falls back to FIT_CENTER when the cell has no
							// settings.
							imageView.scaleType = (settings != null ? (ImageScale) settings
									.get("", ImageScale.FIT_CENTER)
									: ImageScale.FIT_CENTER).scaleType;
							imageView.image = new ImageSource(
									page.host.imageCache, cell.image);
							applyPadding(imageView, page.host.density, settings,
									"p.padding.");
							cellView.addView(imageView,
									new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
										LayoutParams.MATCH_PARENT));
							hasContent = true;
						}

						if (StringUtil.hasText(cell.text)) {
							TextView textView = new TextView(page.getContext());
							FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
									LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
							// Defaults for cells without settings: centered both ways, black and
							// 16 dp.
							TextAlign align = TextAlign.center;
							TextAlign valign = TextAlign.center;
							Integer color = Color.BLACK;
							Dimension fontSize = new Dimension(16.0, SizeUnit.dp);

							if (settings != null) {
								align = (TextAlign) settings.get("t.align",
										TextAlign.center);
								valign = (TextAlign) settings.get("t.valign",
										TextAlign.center);
								applyPadding(textView, page.host.density,
										settings, "t.padding.");
								color = (Integer) settings.get("t.color",
										Color.BLACK);
								fontSize = (Dimension) settings.get(
										"t.font.size", fontSize);

								// Fake bold is set as well, so the text looks bold even when the
								// typeface has no bold style.
								if ((Boolean) settings.get("t.font.bold",
										Boolean.FALSE)) {
									textView.setTypeface(textView.getTypeface(),
											Typeface.BOLD);
									textView.getPaint().setFakeBoldText(true);
								}
							}

							int horizontal;

							// Any align other than center or right, left included, falls through
							// to LEFT.
							switch (align) {
							case center:
								horizontal = Gravity.CENTER_HORIZONTAL;
								break;
							case right:
								horizontal = Gravity.RIGHT;
								break;
							default:
								horizontal = Gravity.LEFT;
								break;
							}

							int vertical;

							// valign reuses TextAlign, with right meaning bottom. Centered and
							// bottom text is given wrap-content height so the layout gravity can
							// place it, while top keeps MATCH_PARENT height.
							switch (valign) {
							case center:
								vertical = Gravity.CENTER_VERTICAL;
								textParams.height = LayoutParams.WRAP_CONTENT;
								break;
							case right:
								vertical = Gravity.BOTTOM;
								textParams.height = LayoutParams.WRAP_CONTENT;
								break;
							default:
								vertical = Gravity.TOP;
								break;
							}

							textParams.gravity = vertical | horizontal;
							textView.setBackgroundColor(Color.TRANSPARENT);
							textView.setTextColor(color);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) fontSize
									.toPixels(page.host.density));
							// Only horizontal gravity is set inside the view; vertical placement
							// comes from the layout gravity set above.
							textView.setGravity(horizontal);
							textView.setText(cell.text);
							cellView.addView(textView, textParams);
							hasContent = true;
						}

						// A cell with no action, background, image or text is dropped, so empty
						// cells add no views.
						if (!hasContent) {
							cellView = null;
						}

						if (cellView != null) {
							int rowSpan = cell.rowSpan;
							int colSpan = cell.colSpan;
							double x = metrics.columnX[col];
							double y = metrics.rowY[row];
							CellBounds bounds;

							// A span counts the extra tracks beyond the cell's own, so zero means
							// a single cell. Otherwise the size runs from the cell's start to the
							// start of the first track after the span, minus the spacing. For
							// example, col 1 with colSpan 1, columnX {0,110,220,330} and spacing
							// 10 gives a width of 330 - 10 - 110 = 210.
							if (colSpan == 0 && rowSpan == 0) {
								bounds = new CellBounds(x, y,
										metrics.columnWidths[col],
										metrics.rowHeights[row]);
							} else {
								bounds = new CellBounds(x, y,
										metrics.columnX[colSpan + col + 1]
												- metrics.spacing - x,
										metrics.rowY[rowSpan + row + 1]
												- metrics.spacing - y);
							}

							FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
									(int) bounds.width, (int) bounds.height, Gravity.NO_GRAVITY);

							// The metrics offsets shift the whole grid. Sizes and margins are
							// truncated to int.
							params.leftMargin = (int) (metrics.offsetX + bounds.x);
							params.topMargin = (int) (metrics.offsetY + bounds.y);
							container.addView(cellView, params);
						}
					}
				}
			}

			// Recorded only after a full rebuild, so the size check at the top reflects what is on
			// screen.
			page.lastWidth = width;
			page.lastHeight = height;
			page.pageWidth = (int) metrics.contentWidth;
			page.pageHeight = (int) metrics.contentHeight;
		}
	}

	/**
	 * Sets a background from settings and reports whether it did. A bg.shade bitmap that loads
	 * takes priority and tiles when bg.shade.tile is true. A shade whose bitmap fails to load
	 * falls through to bg.color. Null settings, or neither key being present, give false.
	 */
	final boolean applyBackground(View view, Settings settings) {
		if (settings != null) {
			Shade bgShade = (Shade) settings.get("bg.shade", null);

			if (bgShade != null) {
				Bitmap bm = host.loadBitmap(bgShade.getPath());

				if (bm != null) {
					boolean tile = (Boolean) settings.get("bg.shade.tile",
							false);
					BitmapDrawable dr = new BitmapDrawable(bm);

					if (tile) {
						// mutate gives this drawable its own state before the tile mode is
						// changed.
						dr.mutate();
						dr.setTileModeXY(Shader.TileMode.REPEAT,
								Shader.TileMode.REPEAT);
					}

					view.setBackgroundDrawable(dr);

					return true;
				}
			}

			Integer bgColor = (Integer) settings.get("bg.color", null);

			if (bgColor != null) {
				view.setBackgroundColor(bgColor);

				return true;
			}
		}

		return false;
	}

	@Override
	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Posting runs SizeRunnable later on the UI thread rather than inside this size callback.
		post(new SizeRunnable(this, w, h));
	}
}
