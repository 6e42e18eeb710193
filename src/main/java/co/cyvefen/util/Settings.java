/*
 * String-keyed style values; get returns def only when the key has no mapping, so a key mapped to
 * null yields null.
 */
package co.cyvefen.util;

import java.util.HashMap;

public final class Settings extends HashMap<String, Object> {
	final Object get(String key, Object def) {
		return getOrDefault(key, def);
	}
}
