// Requests of the book search, for the backend stand-in.
package com.lanretec.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class Search {
	static void register() {
		Backend.route("/search/dian", p -> search(p, false));
		Backend.route("/search/audio", p -> search(p, true));
	}

	/** The books whose title or author holds the keyword: listening books (type 5) or point-reading ones. */
	private static JSONObject search(Map<String, String> p, boolean audio) throws JSONException {
		String keyword = p.getOrDefault("keyword", "").trim();
		if (keyword.isEmpty()) return Backend.answer(0, "请输入关键词");
		JSONArray books = Backend.catalogue.getJSONArray("books"), found = new JSONArray();
		for (int i = 0; i < books.length(); i++) {
			JSONObject book = books.getJSONObject(i);
			if ((book.getInt("type") == 5) == audio
					&& (book.getString("name").contains(keyword) || book.optString("author").contains(keyword))) found.put(book);
		}
		return Backend.ok(Backend.page(found, Integer.parseInt(p.getOrDefault("page", "1")), Integer.parseInt(p.getOrDefault("pageSize", "10"))));
	}
}
