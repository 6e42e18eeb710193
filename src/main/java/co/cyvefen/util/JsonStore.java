/*
 * Reads and writes one JSONObject per file as UTF-8 text: read gives null for an absent file and
 * throws on malformed JSON, and write replaces the file and rethrows an IOException unchecked.
 */
package co.cyvefen.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

final class JsonStore {
	static JSONObject read(File file) throws IOException, JSONException {
		return file.exists() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : null;
	}

	static void write(File file, JSONObject data) {
		try {
			Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
