// Requests of the discover tab, the listening lists and the picture-book screens, for the backend stand-in.
package com.lanretec.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Discover {
	static void register() {
		Backend.route("/discover/plates", p -> Backend.ok(plates()));
		Backend.route("/presses", p -> Backend.ok(named("presses")));
		Backend.route("/books/chinese", p -> listenBooks(p, 1));
		Backend.route("/books/english", p -> listenBooks(p, 2));
		Backend.route("/listen/categories", p -> Backend.ok(named(where("listen_categories", "type", num(p, "type")))));
		Backend.route("/listen/books", p -> {
			JSONObject category = find("listen_categories", num(p, "categoryId"));
			return paged(p, books(b -> b.optInt("type") == num(p, "type")
					&& (category == null || has(category, b.optInt("id")))));
		});
		Backend.route("/picbook/ages", p -> Backend.ok(ages()));
		Backend.route("/picbook/types", p -> {
			JSONArray types = new JSONArray();
			for (JSONObject s : where("picbook_sections", "kind", 1)) {
				if (books(b -> has(s, b.optInt("id")) && fits(b, num(p, "beginAge"), num(p, "endAge"))).isEmpty()) continue;
				types.put(new JSONObject().put("Id", s.getInt("id")).put("Title", s.getString("name"))
						.put("Pic", s.getString("pic")).put("Introduction", s.optString("introduction")));
			}
			return Backend.ok(Backend.page(types, num(p, "page"), num(p, "pageSize")));
		});
		Backend.route("/picbook/sections", p -> {
			JSONArray sections = new JSONArray();
			for (JSONObject s : where("picbook_sections", "kind", num(p, "typeId"))) {
				sections.put(new JSONObject().put("Id", s.getInt("id")).put("Name", s.getString("name"))
						.put("Pic", s.getString("pic")).put("Count", s.getJSONArray("books").length()));
			}
			return Backend.ok(Backend.page(sections, num(p, "page"), num(p, "pageSize")));
		});
		Backend.route("/picbook/books", p -> sectionBooks(p, find("picbook_sections", num(p, "bookId")),
				num(p, "minAge"), num(p, "maxAge")));
		Backend.route("/special/books", p -> {
			JSONObject special = find("picbook_sections", num(p, "specialId"));
			return sectionBooks(p, special == null || special.getInt("kind") != 5 ? null : special, 0, 0);
		});
		Backend.route("/picbook/ranking", p -> {
			JSONObject age = find("picbook_ages", num(p, "ageId"));
			JSONObject section = find("picbook_sections", num(p, "typeId"));
			List<JSONObject> books = books(b -> (section == null || has(section, b.optInt("id")))
					&& (age == null || fits(b, age.optInt("minAge"), age.optInt("maxAge"))));
			books.sort((a, b) -> b.optInt("readCount") - a.optInt("readCount"));
			return paged(p, books);
		});
		Backend.route("/web/Zuowen", p -> page("作文", "用户" + p.get("uid") + "的作文。"));
		Backend.route("/web/about", p -> page("故事书", "能读又能听的绘本和故事。"));
		Backend.route("/web/special", p -> {
			JSONObject special = find("picbook_sections", num(p, "id"));
			return special == null ? page("专题", "没有这个专题。")
					: page(special.getString("name"), special.optString("introduction"));
		});
	}

	/** The plates with their items; an item with a link opens a web page. */
	private static JSONArray plates() throws JSONException {
		JSONArray plates = new JSONArray();
		for (JSONObject plate : where("discover_plates", null, 0)) {
			JSONArray items = new JSONArray();
			for (JSONObject i : where("discover_items", "plate", plate.getInt("id"))) {
				items.put(new JSONObject().put("Id", i.getInt("id")).put("Name", i.getString("name"))
						.put("ico", i.getString("ico")).put("isLink", i.optString("link").isEmpty() ? 0 : 1)
						.put("link", i.optString("link")).put("IsRecommend", i.optInt("recommend"))
						.put("RecommendIco", i.optString("recommendIco")).put("Introduction", i.optString("introduction")));
			}
			plates.put(new JSONObject().put("Id", plate.getInt("id")).put("Name", plate.getString("name"))
					.put("ico", plate.getString("ico")).put("Num", items.length()).put("list", items));
		}
		return plates;
	}

	/** Chinese (1) or English (2) books; level and pressId are positions in the lists above, 0 for all. */
	private static Object listenBooks(Map<String, String> p, int language) throws JSONException {
		int level = idAt("grades", num(p, "level"));
		int press = idAt("presses", num(p, "pressId"));
		return paged(p, books(b -> b.optInt("language") == language && (level == 0 || b.optInt("level") == level)
				&& (press == 0 || b.optInt("pressId") == press)));
	}

	private static Object sectionBooks(Map<String, String> p, JSONObject section, int minAge, int maxAge)
			throws JSONException {
		if (section == null) return Backend.answer(0, "没有这个书单");
		return paged(p, books(b -> has(section, b.optInt("id")) && fits(b, minAge, maxAge)));
	}

	private static JSONArray ages() throws JSONException {
		JSONArray ages = new JSONArray();
		for (JSONObject a : where("picbook_ages", null, 0)) {
			ages.put(new JSONObject().put("Id", a.getInt("id")).put("Type", a.getInt("type"))
					.put("MinAge", a.getInt("minAge")).put("MaxAge", a.getInt("maxAge")));
		}
		return ages;
	}

	private static JSONArray named(String key) throws JSONException {
		return named(where(key, null, 0));
	}

	private static JSONArray named(List<JSONObject> items) throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject i : items) out.put(new JSONObject().put("Id", i.getInt("id")).put("Name", i.getString("name")));
		return out;
	}

	/** The catalogue's books that pass the test, as the app reads them. */
	private static List<JSONObject> books(Predicate<JSONObject> test) throws JSONException {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject b : where("books", null, 0)) {
			if (!test.test(b)) continue;
			out.add(new JSONObject().put("Id", b.getInt("id")).put("bookId", b.getInt("id")).put("Title", b.getString("name"))
					.put("Pic", b.getString("pic")).put("bookType", b.getInt("type"))
					.put("Introduction", b.optString("introduction")).put("Author", b.optString("author"))
					.put("readCount", b.optInt("readCount")).put("updateTime", b.optString("updateTime")));
		}
		return out;
	}

	private static Object paged(Map<String, String> p, List<JSONObject> items) throws JSONException {
		return Backend.ok(Backend.page(new JSONArray(items), num(p, "page"), num(p, "pageSize")));
	}

	/** The items of a catalogue list whose field equals the value (all of them for no field). */
	private static List<JSONObject> where(String key, String field, int value) throws JSONException {
		JSONArray all = Backend.catalogue.getJSONArray(key);
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; i < all.length(); i++) {
			if (field == null || all.getJSONObject(i).getInt(field) == value) out.add(all.getJSONObject(i));
		}
		return out;
	}

	private static JSONObject find(String key, int id) throws JSONException {
		List<JSONObject> found = where(key, "id", id);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The id of the item at a position (from 1) of a catalogue list; 0 for position 0. */
	private static int idAt(String key, int position) throws JSONException {
		return position == 0 ? 0 : Backend.catalogue.getJSONArray(key).getJSONObject(position - 1).getInt("id");
	}

	private static boolean has(JSONObject section, int bookId) {
		JSONArray books = section.optJSONArray("books");
		for (int i = 0; i < books.length(); i++) {
			if (books.optInt(i) == bookId) return true;
		}
		return false;
	}

	/** Whether a book's ages meet the range; a range ending at 0 takes every book. */
	private static boolean fits(JSONObject book, int minAge, int maxAge) {
		return maxAge <= 0 || (book.optInt("minAge") <= maxAge && book.optInt("maxAge") >= minAge);
	}

	private static int num(Map<String, String> p, String name) {
		try {
			return Integer.parseInt(p.get(name));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String page(String title, String text) {
		return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p>"
				+ "<script>if (window.lanretec) lanretec.initShare('" + title + "', '" + text + "', location.href);"
				+ "</script></body></html>";
	}
}
