/*
 * Locates status.json in the app's private files directory, which needs BaseApp to have been
 * created.
 */
package co.cyvefen.util;

import java.io.File;

final class Paths {
	static File statusFile() {
		return new File(BaseApp.getAppContext().getFilesDir(), "status.json");
	}
}
