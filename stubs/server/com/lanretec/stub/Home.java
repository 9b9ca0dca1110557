// Requests of the home tab: banners, recommended books, the shelf, the math list and the picture-book lists, for
// the backend stand-in (the grade and press lists, the English and Chinese lists, the age groups and the special
// topics' books are the discover area's). The recommended books page by 6, the lists by the pageSize asked for; a
// filter of 0 means any. The math list holds the books of category 3 (level and pressId are positions in the grade
// and press lists); a picture-book list those of its language (typeId 1 Chinese, 2 English) that meet the age range,
// the grade (the book's level) and the semester (its category).
package com.lanretec.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Home {
	/** Each user's shelf: the ids of its books, in order. */
	static final Map<Integer, List<Integer>> shelves = new HashMap<Integer, List<Integer>>();

	static void register() {
		Backend.route("/home/banners", p -> Backend.ok(banners()));
		Backend.route("/home/recommend", p -> {
			List<JSONObject> all = books(b -> true);
			all.sort((a, b) -> b.optInt("readCount") - a.optInt("readCount"));
			JSONArray shelf = new JSONArray();
			for (int id : shelf(p)) shelf.put(book(byId("books", id)));
			return Backend.ok(Backend.page(new JSONArray(all), num(p, "page"), 6)).put("listRecommend", shelf);
		});
		Backend.route("/home/shelf/update", p -> {
			List<Integer> ids = new ArrayList<Integer>();
			for (String id : p.getOrDefault("bookIds", "").split(",")) {
				if (id.isEmpty()) continue;
				if (byId("books", Integer.parseInt(id)) == null) return Backend.answer(0, "没有这本书：" + id);
				ids.add(Integer.parseInt(id));
			}
			shelf(p).clear();
			shelf(p).addAll(ids);
			return Backend.answer(1, "书架已保存");
		});
		Backend.route("/book/math", p -> {
			int level = idAt("grades", num(p, "level")), press = idAt("presses", num(p, "pressId"));
			return paged(p, books(b -> b.optInt("category") == 3 && match(b, "level", level) && match(b, "pressId", press)));
		});
		Backend.route("/picbook/list", p -> paged(p, books(b -> b.optInt("language") == num(p, "typeId")
				&& (num(p, "maxAge") == 0 || b.optInt("minAge") <= num(p, "maxAge") && b.optInt("maxAge") >= num(p, "minAge"))
				&& match(b, "level", num(p, "grade")) && match(b, "category", num(p, "semester")))));
	}

	/** Type 1 is a special topic (a picture-book section of kind 5), type 2 a book. */
	private static JSONArray banners() throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray banners = Backend.catalogue.getJSONArray("home_banners");
		for (int i = 0; i < banners.length(); i++) {
			JSONObject b = banners.getJSONObject(i);
			JSONObject o = new JSONObject().put("Id", i + 1).put("Type", b.getInt("type")).put("bookId", b.getInt("id"))
					.put("IsPointRead", 1);
			if (b.getInt("type") == 1) {
				JSONObject s = byId("picbook_sections", b.getInt("id"));
				JSONArray ids = s.getJSONArray("books");
				int reads = 0;
				for (int k = 0; k < ids.length(); k++) reads += byId("books", ids.getInt(k)).getInt("readCount");
				o.put("SpecialtopicName", s.getString("name")).put("SpecialtopicIntroduction", s.optString("introduction"))
						.put("SpecialtopicFrontCover", s.getString("pic")).put("pic", s.getString("pic")).put("readCount", reads)
						.put("bookType", byId("books", ids.getInt(0)).getInt("type"));
			} else {
				JSONObject book = byId("books", b.getInt("id"));
				o.put("pic", book.getString("pic")).put("bookType", book.getInt("type")).put("readCount", book.getInt("readCount"));
			}
			out.put(o);
		}
		return out;
	}

	/** A book as the app's lists read it. */
	private static JSONObject book(JSONObject b) throws JSONException {
		return new JSONObject().put("bookId", b.getInt("id")).put("Id", b.getInt("id")).put("Title", b.getString("name"))
				.put("Pic", b.getString("pic")).put("bookType", b.getInt("type")).put("IsHorizontalScreen", b.getInt("horizontalScreen"))
				.put("IsFilling", 0).put("IsFiirstContinuous", 0).put("Introduction", b.getString("introduction"))
				.put("ClickReadPackageUrl", Backend.HOST + "/book/package/d" + b.getInt("id") + ".zip").put("TypeId", b.getInt("category"))
				.put("ClickPackageLastUpdateTime", b.getString("updateTime")).put("readCount", b.getInt("readCount"));
	}

	private static List<JSONObject> books(Predicate<JSONObject> test) throws JSONException {
		List<JSONObject> out = new ArrayList<JSONObject>();
		JSONArray all = Backend.catalogue.getJSONArray("books");
		for (int i = 0; i < all.length(); i++) {
			if (test.test(all.getJSONObject(i))) out.add(book(all.getJSONObject(i)));
		}
		return out;
	}

	private static JSONObject paged(Map<String, String> p, List<JSONObject> books) throws JSONException {
		return Backend.ok(Backend.page(new JSONArray(books), num(p, "page"), num(p, "pageSize")));
	}

	private static List<Integer> shelf(Map<String, String> p) {
		return shelves.computeIfAbsent(num(p, "userId"), k -> new ArrayList<Integer>());
	}

	private static boolean match(JSONObject b, String field, int value) {
		return value == 0 || b.optInt(field) == value;
	}

	private static int num(Map<String, String> p, String name) {
		String v = p.get(name);
		return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
	}

	/** The id of the item at a position (from 1) of a catalogue list; 0 for position 0. */
	private static int idAt(String key, int position) throws JSONException {
		return position == 0 ? 0 : Backend.catalogue.getJSONArray(key).getJSONObject(position - 1).getInt("id");
	}

	private static JSONObject byId(String key, int id) throws JSONException {
		JSONArray items = Backend.catalogue.getJSONArray(key);
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).getInt("id") == id) return items.getJSONObject(i);
		}
		return null;
	}
}
