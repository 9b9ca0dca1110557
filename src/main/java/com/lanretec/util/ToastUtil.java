/*
 * Holds a short-toast helper and a reader that returns a whole file decoded as UTF-8; readFileText
 * is only another name for readFile.
 */
package com.lanretec.util;

import android.content.Context;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ToastUtil {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** The UTF-8 text of the file name in dir, or "" when it cannot be read. */
	public static String readFile(String dir, String name) {
		try {
			InputStream in = new FileInputStream(new File(dir, name));
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int n;
				// All bytes are gathered first and decoded once at the end, so a multi-byte
				// character split across two 8192-byte reads still decodes correctly.
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String readFileText(String dir, String name) {
		return readFile(dir, name);
	}
}
