/*
 * Builds a demo reader: it writes a small solid-colour PNG to use as a cover file, then shows a
 * two-by-two page sized to the width with 8 dp gaps, whose last cell opens a three-chapter index.
 */
package co.cyvefen.example;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import co.cyvefen.util.CellAction;
import co.cyvefen.util.Dimension;
import co.cyvefen.util.FitMode;
import co.cyvefen.util.GridCell;
import co.cyvefen.util.IndexItem;
import co.cyvefen.util.PageIndex;
import co.cyvefen.util.PageModel;
import co.cyvefen.util.PageView;
import co.cyvefen.util.ReaderContext;
import co.cyvefen.util.Settings;
import co.cyvefen.util.SizeUnit;
import co.cyvefen.util.ViewStyler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

// The example app: a page of four cells over an index of three chapters.
public class ExampleActivity extends Activity {
	/**
	 * Takes alternating key and value arguments; the keys must be Strings and the count even, or
	 * the cast or the array index throws.
	 */
	static Settings settings(Object... pairs) {
		Settings settings = new Settings();

		for (int i = 0; i < pairs.length; i += 2) {
			settings.put((String) pairs[i], pairs[i + 1]);
		}

		return settings;
	}

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);

		// The file is written before the page is built, so the image cell's path points at a real
		// PNG.
		File image = new File(getCacheDir(), "cover.png");
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

		bitmap.eraseColor(0xff4caf50);

		try (FileOutputStream out = new FileOutputStream(image)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		// The index title border is 2 dp high and has its own colour; the index items have no
		// covers.
		ReaderContext reader = new ReaderContext(this, new PageIndex(Arrays.asList(
				new IndexItem("Chapter one", null), new IndexItem("Chapter two", null),
				new IndexItem("Chapter three", null)), false), new ViewStyler(settings(
				"b.index.title.border.bottom.h", new Dimension(2, SizeUnit.dp),
				"b.index.title.border.bottom.color", 0xff3f51b5)));
		// The style for the Index cell: a background colour and a text colour.
		Settings button = settings("bg.color", 0xff3f51b5, "t.color", 0xffffffff);

		// If the page is 720 px wide, as at 360 dp on xhdpi, the 16 px gap gives cells of (720 -
		// 16) / 2 = 352 px.
		setContentView(new PageView(reader, new PageModel(settings("spacing",
				new Dimension(8, SizeUnit.dp), "bg.color", 0xffeeeeee), FitMode.fit_x,
				new GridCell[][] {
						{ new GridCell("Hello", null, settings("t.font.size", new Dimension(
								24, SizeUnit.dp), "t.font.bold", true), CellAction.noop, null),
							new GridCell(null, null, settings("bg.color", 0xffffc107),
									CellAction.noop, null) },
						{ new GridCell(null, image.getPath(), null, CellAction.noop, null),
							new GridCell("Index", null, button, CellAction.index, null) } })));
	}
}
