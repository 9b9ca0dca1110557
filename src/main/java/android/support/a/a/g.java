/*
 * Keeps small per-app state in one private preferences file and adds a few window and storage
 * helpers. Every read and write goes through p, so all keys share the file named g. The current
 * user is stored as a Java-serialized object in Base64 under user. Cached URL answers go under
 * url: plus the URL, and per-user shelf text and age filters go under keys ending in the user id.
 * Writes use commit, so they reach disk before the call returns. The cache helpers walk the
 * internal and external cache directories recursively to size them or empty them.
 */
package android.support.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Base64;
import android.view.WindowManager;

import com.lanretec.model.UserInfo2;
import com.lanretec.ui.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class g {

	private static SharedPreferences p(Context context) {
		return context.getSharedPreferences("g", Context.MODE_PRIVATE);
	}

	/** The current user; an empty one (id 0) when nobody is logged in. */
	public static UserInfo2 c() {
		// A missing entry, or one that fails to decode or deserialize, falls through to a new
		// UserInfo2.
		String s = p(MyApplication.getInstance()).getString("user", null);
		if (s != null) {
			try {
				return (UserInfo2) new ObjectInputStream(new ByteArrayInputStream(Base64.decode(s, Base64.DEFAULT))).readObject();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return new UserInfo2();
	}

	/**
	 * Serializes the whole object and replaces the stored entry; a failure is only printed, and
	 * the earlier entry stays.
	 */
	public static void a(UserInfo2 user) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ObjectOutputStream o = new ObjectOutputStream(out);
			o.writeObject(user);
			// Closing flushes the object stream, so out holds every byte before it is encoded.
			o.close();
			p(MyApplication.getInstance()).edit().putString("user", Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The answer cached for a URL. */
	public static String b(String url) {
		// Returns an empty string, not null, when nothing is cached for the URL.
		return p(MyApplication.getInstance()).getString("url:" + url, "");
	}

	public static void a(String url, String data) {
		p(MyApplication.getInstance()).edit().putString("url:" + url, data).commit();
	}

	/** The shelf cached for a user. */
	public static String a(Context context, int userId) {
		// Empty string when the user has no cached shelf.
		return p(context).getString("shelf:" + userId, "");
	}

	public static void a(Context context, int userId, String data) {
		p(context).edit().putString("shelf:" + userId, data).commit();
	}

	/** The saved age filter of a user: lowest age, highest age, age category. */
	public static int b(Context context, int userId) {
		// Each of the three age getters returns 0 when the user has nothing saved.
		return p(context).getInt("min_age:" + userId, 0);
	}

	public static int c(Context context, int userId) {
		return p(context).getInt("max_age:" + userId, 0);
	}

	public static int d(Context context, int userId) {
		return p(context).getInt("age_category:" + userId, 0);
	}

	/**
	 * Writes the three values in one edit and one commit, so they are saved together.
	 */
	public static void a(Context context, int userId, int minAge, int maxAge, int ageCategory) {
		p(context).edit().putInt("min_age:" + userId, minAge).putInt("max_age:" + userId, maxAge)
				.putInt("age_category:" + userId, ageCategory).commit();
	}

	/** Dims the window behind a popup (alpha below 1) or restores it (1). */
	public static void a(Activity activity, float alpha) {
		// Sets the alpha of the activity's whole window, and setAttributes applies the change.
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = alpha;
		activity.getWindow().setAttributes(params);
	}

	/** Whether external storage is there to write to. */
	public static boolean a() {
		// True only for MEDIA_MOUNTED; read-only media gives false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** The storage root, ending with a slash. */
	public static String b() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	/** The size of the app's caches, as text. */
	public static String a(Context context) {
		// Sums both cache trees, and size treats a null external cache as 0. Example: 3,145,728
		// bytes gives 3.00MB.
		long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
		return String.format("%.2fMB", size / 1024f / 1024f);
	}

	public static void b(Context context) {
		// Empties both cache directories but keeps the directories themselves.
		delete(context.getCacheDir());
		delete(context.getExternalCacheDir());
	}

	private static long size(File file) {
		// Null or missing counts as 0, and a plain file counts as its length.
		if (file == null || !file.exists()) return 0;
		if (file.isFile()) return file.length();
		long size = 0;
		File[] files = file.listFiles();
		if (files != null) {
			// Recurses into subdirectories; a listing that fails (null) adds nothing.
			for (File f : files) size += size(f);
		}
		return size;
	}

	private static void delete(File dir) {
		// Each child is emptied before it is deleted, because File.delete does not remove a
		// non-empty directory.
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) return;
		for (File f : files) {
			delete(f);
			f.delete();
		}
	}
}
