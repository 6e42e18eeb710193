/*
 * Drives the example in Robolectric: it starts the activity at 360x640 dp on xhdpi, saves a PNG of
 * the page, taps the page's last child and saves a PNG of the view that replaces it.
 */
package co.cyvefen.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

// Starts the example at a fixed size, saves a picture of its page, clicks its index cell and
// saves a picture of the index: mvn -B test -Dtest=ExampleLauncher
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExampleLauncher {
	/**
	 * The view must already be laid out, because a zero width or height makes createBitmap throw.
	 */
	static void save(View view, String path) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);

		view.draw(new Canvas(bitmap));

		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void run() throws IOException {
		Activity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(
				android.R.id.content)).getChildAt(0);

		// Runs the queued main-looper tasks so that any posted layout has finished before the
		// picture is taken.
		shadowOf(Looper.getMainLooper()).idle();
		save(root, "target/example-page.png");
		// The last child is taken to be the Index cell, since that cell is the last one in the
		// grid.
		page.getChildAt(page.getChildCount() - 1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		save(root, "target/example-index.png");
	}
}
