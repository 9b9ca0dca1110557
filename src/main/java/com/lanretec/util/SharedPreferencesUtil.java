/*
 * Reads and writes single values in the private "settings" preferences file. The typed getter or
 * putter is chosen by the runtime class of the value, or of the default when reading.
 */
package com.lanretec.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the app's settings. The value type is taken from the value put, or
 * from the default given to get.
 */
public class SharedPreferencesUtil {
	private static final String FILE_NAME = "settings";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Anything that is not an Integer, Long, Boolean or Float is stored as its String.valueOf
	 * text, so a null is saved as the text "null" and a Double is saved as a string.
	 */
	public static void put(Context context, String key, Object object) {
		SharedPreferences.Editor editor = preferences(context).edit();
		if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else {
			editor.putString(key, String.valueOf(object));
		}
		// commit writes synchronously, so the value is on disk by the time put returns.
		editor.commit();
	}

	/**
	 * The default must have the type the key was stored with; reading a key saved as an Integer
	 * with a Long default makes SharedPreferences throw ClassCastException.
	 */
	public static Object get(Context context, String key, Object defaultObject) {
		SharedPreferences sp = preferences(context);
		if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		}
		// Every other default is cast to String. A null default therefore returns null for a
		// missing key, while a default of any other class fails the cast.
		return sp.getString(key, (String) defaultObject);
	}
}
