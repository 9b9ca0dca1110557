/*
 * Turns the books of a server answer into Book objects. list checks the answer's code and hands
 * each entry of its "list" array to parse.
 */
package com.lanretec.util;

import com.lanretec.model.Book;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads the books of a server answer. */
public class BookJson {

	/**
	 * Keys here are lowercase, unlike AnswerUtil. The single "id" fills both id and bookId, and
	 * "type" becomes bookType. Any missing number becomes 0 and any missing text becomes "".
	 */
	public static Book parse(JSONObject o) {
		Book book = new Book();
		book.setId(o.optInt("id"));
		book.setBookId(o.optInt("id"));
		book.setBookType(o.optInt("type"));
		book.setTitle(JsonUtil.getString(o, "name"));
		book.setPic(JsonUtil.getString(o, "pic"));
		book.setIntroduction(JsonUtil.getString(o, "introduction"));
		book.setAuthor(JsonUtil.getString(o, "author"));
		book.setLanguage(o.optInt("language"));
		book.setHorizontalScreen(o.optInt("horizontalScreen"));
		book.setReadCount(o.optInt("readCount"));
		book.setCollectCount(o.optInt("collectCount"));
		book.setHasMenu(o.optInt("hasMenu"));
		book.setAudioCount(o.optInt("audioCount"));
		book.setDownloadKey(JsonUtil.getString(o, "downloadKey"));
		book.setPackageUrl(JsonUtil.getString(o, "packageUrl"));
		book.setAudioUrl(JsonUtil.getString(o, "audioUrl"));
		return book;
	}

	/** The books of the answer's list; none when its code is not 1. */
	public static List<Book> list(String response) throws JSONException {
		List<Book> books = new ArrayList<Book>();
		// Throws JSONException when the response is not a JSON object.
		JSONObject answer = new JSONObject(response);
		JSONArray list = answer.optJSONArray("list");
		// The code is tested in the loop condition, so an answer whose code is not 1 gives an
		// empty list, not an error.
		for (int i = 0; answer.optInt("code") == 1 && i < list.length(); i++) {
			books.add(parse(list.getJSONObject(i)));
		}
		return books;
	}
}
