/*
 * Static helpers for connectivity, stored preferences, the keyboard, file names, resources and
 * number formatting. Several methods are aliases that delegate to one body: the network checks all
 * go to isNetworkAvailable, and the preference methods go to SharedPreferencesUtil.
 */
package com.lanretec.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanretec.ui.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class NetworkUtils {

	/**
	 * Returns false when there is no active network at all; otherwise it reports whether that
	 * network is connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Uses the application context, so it can be called without an activity.
	 */
	public static boolean isNetworkAvailable() {
		return isNetworkAvailable(MyApplication.getInstance());
	}

	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isNetAvailable(Context context) {
		return isNetworkAvailable(context);
	}

	/**
	 * Checks only for any connection, not for its kind.
	 */
	public static boolean canDownload() {
		return isNetworkAvailable();
	}

	/**
	 * getParam, getPreference, setPreference and putPreference all use the file of
	 * SharedPreferencesUtil.
	 */
	public static Object getParam(Context context, String key, Object defaultObject) {
		return SharedPreferencesUtil.get(context, key, defaultObject);
	}

	public static Object getPreference(Context context, String key, Object defaultObject) {
		return SharedPreferencesUtil.get(context, key, defaultObject);
	}

	public static void setPreference(Context context, String key, Object object) {
		SharedPreferencesUtil.put(context, key, object);
	}

	public static void putPreference(Context context, String key, Object object) {
		SharedPreferencesUtil.put(context, key, object);
	}

	/**
	 * With nothing focused, the decor view's window token is used, so the keyboard is still
	 * hidden.
	 */
	public static void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view == null) {
			view = activity.getWindow().getDecorView();
		}
		hideKeyboard(activity, view);
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static boolean fileExists(String path) {
		return new File(path).exists();
	}

	/** The text after the last '/', e.g. "http://host/books/b12.zip" gives "b12.zip". */
	public static String getFileName(String url) {
		// A URL with no '/' gives lastIndexOf -1, so the whole string is returned.
		return url.substring(url.lastIndexOf('/') + 1);
	}

	public static String toFileName(String url) {
		return getFileName(url);
	}

	/** The file name without its extension, e.g. "b12.zip" gives "b12". */
	public static String getFolderName(String fileName) {
		// Only the last dot counts, so "a.b.zip" gives "a.b", and a name without a dot is returned
		// unchanged.
		int dot = fileName.lastIndexOf('.');
		return dot < 0 ? fileName : fileName.substring(0, dot);
	}

	public static int getColor(Context context, int id) {
		return context.getResources().getColor(id);
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Gives "" when the package cannot be found.
			return "";
		}
	}

	/** Base64 of the bitmap as a JPEG. */
	public static String bitmapToString(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 100 keeps the most detail. Base64.DEFAULT breaks the output into lines.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}

	/** Two digits at least, e.g. 7 gives "07". */
	public static String formatNumber(int number) {
		// Longer numbers are kept whole, so 123 gives "123".
		return String.format("%02d", number);
	}

	/** Seconds as "mm:ss", e.g. 185 gives "03:05". */
	public static String formatTime(int seconds) {
		// Minutes are not capped at 59, so 3725 gives "62:05".
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}
}
