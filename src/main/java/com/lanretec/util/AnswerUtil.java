/*
 * Parses the backend's list answers. list checks the answer's code and extracts its array. books
 * and sections merge that array into a caller's list, and ages returns a new list. Each maps the
 * fields of every entry onto a model object through JsonUtil, so a missing field becomes "" or 0.
 */
package com.lanretec.util;

import android.content.Context;

import com.lanretec.model.AgeItem;
import com.lanretec.model.Book;
import com.lanretec.model.BookSection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads a list answer of the backend: {"code", "info", "list"}. */
public class AnswerUtil {

	/** The answer's list; null, after showing its info, when the code is not 1 or the text no answer. */
	public static JSONArray list(Context context, String response) {
		// Text that is not a JSON object, or one lacking "code", lands in the catch below.
		try {
			JSONObject json = new JSONObject(response);
			// Only code 1 counts as success. A code of 1 with no "list" array also throws and
			// returns null.
			if (json.getInt("code") == 1) {
				return json.getJSONArray("list");
			}
			// Any other code shows the server's info as a toast. If "info" is missing, this throws
			// and nothing is shown.
			ToastUtil.show(context, json.getString("info"));
		} catch (JSONException e) {
			// Parse failures are only logged, with no toast, before null is returned below.
			e.printStackTrace();
		}
		return null;
	}

	/** Adds the answer's books to books, emptied first when clear is set; false on a failed answer. */
	public static boolean books(Context context, String response, List<Book> books, boolean clear) {
		// list has already shown any server message on failure.
		JSONArray list = list(context, response);
		if (list == null) {
			return false;
		}
		// Clearing happens only after a successful answer, so a failed refresh keeps the old
		// items.
		if (clear) {
			books.clear();
		}
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.optJSONObject(i);
			Book book = new Book();
			// Keys are read with capitals as the backend sends them ("Id", "Title", "Pic"), while
			// "bookId", "bookType", "readCount" and "updateTime" start lowercase.
			book.setId(JsonUtil.getInt(o, "Id"));
			book.setBookId(JsonUtil.getInt(o, "bookId"));
			book.setTitle(JsonUtil.getString(o, "Title"));
			book.setPic(JsonUtil.getString(o, "Pic"));
			book.setBookType(JsonUtil.getInt(o, "bookType"));
			book.setIntroduction(JsonUtil.getString(o, "Introduction"));
			book.setAuthor(JsonUtil.getString(o, "Author"));
			book.setReadCount(JsonUtil.getInt(o, "readCount"));
			// The answer's updateTime is stored as the book's last update time.
			book.setLastUpdateTime(JsonUtil.getString(o, "updateTime"));
			books.add(book);
		}
		return true;
	}

	/** The age groups of an answer; null on a failed answer. */
	public static ArrayList<AgeItem> ages(Context context, String response) {
		JSONArray list = list(context, response);
		if (list == null) {
			return null;
		}
		// Each call returns a new list, so the caller owns it.
		ArrayList<AgeItem> ages = new ArrayList<AgeItem>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.optJSONObject(i);
			AgeItem age = new AgeItem();
			age.setId(JsonUtil.getInt(o, "Id"));
			age.setType(JsonUtil.getInt(o, "Type"));
			age.setMinAge(JsonUtil.getInt(o, "MinAge"));
			age.setMaxAge(JsonUtil.getInt(o, "MaxAge"));
			ages.add(age);
		}
		return ages;
	}

	/** Adds the answer's sections to sections, emptied first when clear is set; false on a failed answer. */
	public static boolean sections(Context context, String response, List<BookSection> sections, boolean clear) {
		// Works like books but builds BookSection entries, with "Pic" as the image URL and "Count"
		// as the count.
		JSONArray list = list(context, response);
		if (list == null) {
			return false;
		}
		if (clear) {
			sections.clear();
		}
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.optJSONObject(i);
			BookSection section = new BookSection();
			section.setId(JsonUtil.getInt(o, "Id"));
			section.setName(JsonUtil.getString(o, "Name"));
			section.setImageUrl(JsonUtil.getString(o, "Pic"));
			section.setCount(JsonUtil.getInt(o, "Count"));
			sections.add(section);
		}
		return true;
	}
}
