/*
 * Robolectric tests of page layout, cell styling, spans, scrolling, relayout, the index list and
 * tap actions, all at xhdpi, where 1 dp is 2 px. Each test builds cells, shows them at a fixed
 * size through show() and checks the child views, whose margins give the cell positions.
 */
package co.cyvefen.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class PageViewTest {
	/**
	 * A real, fully set-up activity in which every page and the index list are shown.
	 */
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * The styler keeps this same map, so a test can add index styles after host is built.
	 */
	final Settings styles = new Settings();

	/**
	 * Not final, so a test can swap in a host with a wide index before clickIndex runs.
	 */
	ReaderContext host = new ReaderContext(activity, new PageIndex(Arrays.asList(
			new IndexItem("One", null), new IndexItem("Two", null)), false),
			new ViewStyler(styles));

	/**
	 * Takes alternating key and value arguments.
	 */
	static Settings settings(Object... pairs) {
		Settings settings = new Settings();

		for (int i = 0; i < pairs.length; i += 2) {
			settings.put((String) pairs[i], pairs[i + 1]);
		}

		return settings;
	}

	static GridCell text(String text) {
		return new GridCell(text, null, null, CellAction.noop, null);
	}

	/**
	 * Writes a 4x4 blue PNG to the cache directory and returns its path.
	 */
	String imageFile() throws Exception {
		File file = new File(activity.getCacheDir(), "blue.png");
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

		bitmap.eraseColor(Color.BLUE);

		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		return file.getPath();
	}

	/**
	 * Spacing of 5 dp is 10 px; idling the main looper lets posted layout work finish before the
	 * page is returned.
	 */
	PageView show(FitMode fit, GridCell[][] cells, int width, int height) {
		PageView page = new PageView(host, new PageModel(settings("spacing",
				new Dimension(5, SizeUnit.dp)), fit, cells));

		activity.setContentView(page, new ViewGroup.LayoutParams(width, height));
		shadowOf(Looper.getMainLooper()).idle();

		return page;
	}

	/**
	 * Reads a cell's position from its FrameLayout margins; comparing arrays shows all four
	 * numbers when the test fails.
	 */
	static void assertBounds(View view, int x, int y, int width, int height) {
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) view.getLayoutParams();

		assertArrayEquals(new int[] { x, y, width, height },
				new int[] { p.leftMargin, p.topMargin, p.width, p.height });
	}

	@Test
	public void laysOutTheCellsOfAPage() throws Exception {
		Dimension three = new Dimension(3, SizeUnit.dp);
		String image = imageFile();
		Settings style = settings("t.align", TextAlign.right, "t.valign", TextAlign.right,
				"t.color", Color.RED, "t.font.size", new Dimension(10, SizeUnit.dp),
				"t.font.bold", true, "t.padding.left", three);
		GridCell[][] cells = {
				{ new GridCell("Hi", null, style, CellAction.noop, null),
					new GridCell(null, image, settings("p.padding.top", three), CellAction.noop, null) },
				{ new GridCell(null, null, settings("bg.color", Color.GREEN), CellAction.noop, null),
					text(" ") } };
		// This page only checks the tiled background; show() then builds a fresh page from the
		// same cells.
		PageView page = new PageView(host, new PageModel(settings("bg.shade",
				new Shade(image), "bg.shade.tile", true), FitMode.fit_x, cells));

		assertEquals(Shader.TileMode.REPEAT, ((BitmapDrawable) page.getBackground()).getTileModeX());
		// With a width of 200, 2 columns and a 10 px gap, cells are 95 px and columns start at 0
		// and 105, and the 200 px grid sits 50 px down in 300.
		page = show(FitMode.fit_x, cells, 200, 300);
		// The fourth cell, which holds only a space and no image or style, yields no child.
		assertEquals(3, page.getChildCount());
		assertBounds(page.getChildAt(0), 0, 50, 95, 95);
		assertBounds(page.getChildAt(1), 105, 50, 95, 95);
		assertBounds(page.getChildAt(2), 0, 155, 95, 95);

		TextView text = (TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
		assertEquals("Hi", text.getText().toString());
		// A 10 dp font is 20 px and 3 dp of padding is 6 px; right as the vertical alignment means
		// bottom.
		assertEquals(20, text.getTextSize(), 0);
		assertEquals(Color.RED, text.getCurrentTextColor());
		assertTrue(text.getPaint().isFakeBoldText());
		assertEquals(6, text.getPaddingLeft());
		assertEquals(Gravity.BOTTOM | Gravity.RIGHT,
				((FrameLayout.LayoutParams) text.getLayoutParams()).gravity);

		CoverView cover = (CoverView) ((ViewGroup) page.getChildAt(1)).getChildAt(0);
		Bitmap drawn = Bitmap.createBitmap(95, 95, Bitmap.Config.ARGB_8888);
		// The cover's 6 px top padding leaves a 95x89 box, so the blue square spans y 6 to 95 and
		// the pixel at y 4 stays transparent.
		cover.draw(new Canvas(drawn));
		assertEquals(Color.BLUE, drawn.getPixel(47, 50));
		assertEquals(Color.TRANSPARENT, drawn.getPixel(47, 4));
		assertEquals(Color.GREEN, ((ColorDrawable) page.getChildAt(2).getBackground()).getColor());
	}

	@Test
	public void spansCoverTheCellsUnderThem() {
		GridCell[][] cells = { { text("A"), text("B") }, { text("C"), text("D") } };

		// Spanning one extra row and one extra column, A covers B, C and D, so one child remains,
		// 95 + 10 + 95 = 200 px square.
		cells[0][0].rowSpan = 1;
		cells[0][0].colSpan = 1;
		PageView page = show(FitMode.fit_x, cells, 200, 300);
		assertEquals(1, page.getChildCount());
		assertBounds(page.getChildAt(0), 0, 50, 200, 200);
	}

	@Test
	public void scrollsWhatDoesNotFit() {
		// One column fit to 200 px makes 200 px rows; 3 rows need 620 px, more than 300, so they
		// scroll with no offset and the third starts at 2 x 210 = 420.
		PageView page = show(FitMode.fit_x, new GridCell[][] { { text("A") }, { text("B") },
				{ text("C") } }, 200, 300);
		ViewGroup content = (ViewGroup) ((ScrollView) page.getChildAt(0)).getChildAt(0);
		assertBounds(content.getChildAt(2), 0, 420, 200, 200);

		// Fit to a height of 300 px, three columns need 920 px and scroll sideways; the third
		// column starts at 620.
		page = show(FitMode.fit_y, new GridCell[][] { { text("A"), text("B"), text("C") } }, 200, 300);
		content = (ViewGroup) ((HorizontalScrollView) page.getChildAt(0)).getChildAt(0);
		assertBounds(content.getChildAt(2), 620, 0, 300, 300);
	}

	@Test
	public void laysOutAgainOnlyForANewSize() {
		PageView page = show(FitMode.fit_x, new GridCell[][] { { text("A"), text("B") } }, 200, 300);
		View first = page.getChildAt(0);

		// A relayout at the size already used keeps the existing children.
		PageView.relayout(page, 200, 300);
		assertSame(first, page.getChildAt(0));
		// At a width of 300, cells become (300 - 10) / 2 = 145 px; the second starts at 155, and
		// the row is centred at (300 - 145) / 2 = 77.5, kept as 77.
		page.setLayoutParams(new FrameLayout.LayoutParams(300, 300));
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(first, page.getChildAt(0));
		assertBounds(page.getChildAt(1), 155, 77, 145, 145);
	}

	/**
	 * Taps the page's single index cell, which replaces the activity content with the index
	 * ListView, and returns that list's adapter.
	 */
	ListAdapter clickIndex() {
		PageView page = show(FitMode.fit_x, new GridCell[][] { { new GridCell("Index", null,
				null, CellAction.index, null) } }, 200, 300);

		page.getChildAt(0).performClick();
		ViewGroup content = activity.findViewById(android.R.id.content);
		return ((ListView) content.getChildAt(0)).getAdapter();
	}

	@Test
	public void showsTheIndex() {
		styles.putAll(settings("b.index.title.color", Color.RED, "b.index.title.border.bottom.h",
				new Dimension(2, SizeUnit.dp), "b.index.title.border.bottom.color", Color.BLUE,
				"b.index.line.sep.color", Color.GREEN));
		ListAdapter adapter = clickIndex();
		// Two items plus a header row.
		assertEquals(3, adapter.getCount());

		View header = adapter.getView(0, null, null);
		TextView title = header.findViewById(R.id.title);
		assertEquals(activity.getString(R.string.pageview_index_title), title.getText().toString());
		assertEquals(Color.RED, title.getCurrentTextColor());
		View border = header.findViewById(R.id.titleBorder);
		// A 2 dp border is 4 px.
		assertEquals(4, border.getLayoutParams().height);
		assertEquals(Color.BLUE, ((ColorDrawable) border.getBackground()).getColor());

		View first = adapter.getView(1, null, null);
		View second = adapter.getView(2, null, null);
		assertEquals("One", ((TextView) first.findViewById(R.id.title)).getText().toString());
		assertEquals("Two", ((TextView) second.findViewById(R.id.title)).getText().toString());
		// The separator line is hidden on the first item and shown on the second.
		assertEquals(View.GONE, first.findViewById(R.id.line).getVisibility());
		assertEquals(View.VISIBLE, second.findViewById(R.id.line).getVisibility());
		assertEquals(Color.GREEN, ((ColorDrawable) second.findViewById(R.id.line).getBackground()).getColor());
	}

	@Test
	public void showsAWideIndexWithCovers() throws Exception {
		host = new ReaderContext(activity, new PageIndex(Arrays.asList(new IndexItem("One",
				imageFile()), new IndexItem("Two", null)), true), new ViewStyler(styles));
		ListAdapter adapter = clickIndex();

		View first = adapter.getView(1, null, null);
		// Wide rows are looked up by id, 2 for the cover and 3 for the title.
		CoverView cover = first.findViewById(2);
		assertEquals("One", ((TextView) first.findViewById(3)).getText().toString());
		assertEquals(4, cover.image.getBitmap().getWidth());
		// The cover is dp(60) wide, which is 120 px at density 2; an item without an image still
		// gets a cover view, with no image set.
		assertEquals(120, cover.getLayoutParams().width);
		assertNull(((CoverView) adapter.getView(2, null, null).findViewById(2)).image);
	}

	@Test
	public void opensLinksAndIgnoresNoopCells() {
		PageView page = show(FitMode.fit_x, new GridCell[][] { { new GridCell("Link", null, null,
				CellAction.link, "https://example.com/a"), text("Noop") } }, 200, 300);

		page.getChildAt(0).performClick();
		// The link cell starts an ACTION_VIEW intent with its URI; the noop cell gets no click
		// listener at all.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.com/a", started.getDataString());
		assertFalse(page.getChildAt(1).hasOnClickListeners());
	}

	@Test
	public void leavesViewsAsTheyAreForUnsetKeys() {
		TextView view = new TextView(activity);
		float size = view.getTextSize();

		view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
		// Key x has none of its entries set, so size, bold, height and background all stay as they
		// were.
		host.styler.applyTextStyle("x", new TextView[] { view });
		host.styler.applyStyle(host, "x", view);
		host.styler.applyColorStyle("x", view);
		assertEquals(size, view.getTextSize(), 0);
		assertFalse(view.getPaint().isFakeBoldText());
		assertEquals(10, view.getLayoutParams().height);
		assertNull(view.getBackground());
	}
}
