/*
 * Persists a Status and a JSON info object as one JSON file under the status and info keys. load
 * returns null when reading throws, when the file yields no data, when Status.fromValue gives
 * null, or when info is absent. save wraps JSON errors in a RuntimeException.
 */
package co.cyvefen.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusPayload implements Payload {
	final Status status;

	final JSONObject info;

	private StatusPayload(Status status, JSONObject info) {
		this.status = status;
		this.info = info;
	}

	static StatusPayload load() {
		try {
			JSONObject data = JsonStore.read(Paths.statusFile());

			if (data != null) {
				Status status = Status.fromValue(data.optInt("status"));
				JSONObject info = data.optJSONObject("info");

				if (status != null && info != null) {
					return new StatusPayload(status, info);
				}
			}
		} catch (Throwable ignored) {
		}

		return null;
	}

	static void save(Status status, JSONObject info) {
		JSONObject data = new JSONObject();

		try {
			data.put("status", status.value);
			data.put("info", info);
			JsonStore.write(Paths.statusFile(), data);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}
}
