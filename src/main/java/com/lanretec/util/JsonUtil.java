/*
 * Reads JSON fields with fixed defaults.
 */
package com.lanretec.util;

import org.json.JSONObject;

/** Reads a field of a JSON object, or a default ("", 0) when it is missing or null. */
public class JsonUtil {

	public static String getString(JSONObject json, String key) {
		// isNull is true both for a missing key and for a JSON null, so neither yields the text
		// "null" that optString returns for a JSON null.
		return json.isNull(key) ? "" : json.optString(key);
	}

	public static int getInt(JSONObject json, String key) {
		// optInt gives 0 when the key is missing or not a number, and turns a numeric string such
		// as "12" into 12.
		return json.optInt(key);
	}

	public static double getDouble(JSONObject json, String key) {
		// Missing or non-numeric values give 0.0.
		return json.optDouble(key, 0);
	}
}
