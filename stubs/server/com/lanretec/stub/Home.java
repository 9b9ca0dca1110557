// Requests of the home tab: banners, recommended books, the shelf and the shelf lists, for the backend stand-in.
// Book lists page by 4 (the recommended books by 6); a filter of 0 means any. The English and Chinese lists hold
// the books of their language, the math list those of category 3, a picture-book list those of its language
// (typeId 1 Chinese, 2 English), filtered by age section, grade (the book's level) and semester (its category).
package com.lanretec.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Home {
	/** Each user's shelf: the ids of its books, in order. */
	static final Map<Integer, List<Integer>> shelves = new HashMap<Integer, List<Integer>>();

	static void register() {
		Backend.route("/home/banners", p -> Backend.ok(banners()));
		Backend.route("/home/recommend", p -> {
			JSONArray all = sorted(books(), "readCount");
			JSONArray shelf = new JSONArray();
			for (int id : shelf(p)) shelf.put(book(find(id)));
			return Backend.ok(Backend.page(all, num(p, "page"), 6)).put("listRecommend", shelf);
		});
		Backend.route("/home/shelf/update", p -> {
			List<Integer> ids = new ArrayList<Integer>();
			for (String id : p.getOrDefault("bookIds", "").split(",")) {
				if (id.isEmpty()) continue;
				if (find(Integer.parseInt(id)) == null) return Backend.answer(0, "No such book: " + id);
				ids.add(Integer.parseInt(id));
			}
			shelf(p).clear();
			shelf(p).addAll(ids);
			return Backend.answer(1, "Shelf saved");
		});
		Backend.route("/home/special/books", p -> {
			JSONObject special = byId(Backend.catalogue.getJSONArray("home_specials"), num(p, "specialId"));
			if (special == null) return Backend.answer(0, "No such special topic");
			JSONArray list = new JSONArray();
			JSONArray ids = special.getJSONArray("bookIds");
			for (int i = 0; i < ids.length(); i++) list.put(book(find(ids.getInt(i))));
			return Backend.ok(list);
		});
		Backend.route("/book/grades", p -> Backend.ok(Backend.catalogue.getJSONArray("home_grades")));
		Backend.route("/book/presses", p -> Backend.ok(Backend.catalogue.getJSONArray("presses")));
		Backend.route("/book/english", p -> list(p, "language", 2));
		Backend.route("/book/chinese", p -> list(p, "language", 1));
		Backend.route("/book/math", p -> list(p, "category", 3));
		Backend.route("/picbook/sections", p -> Backend.ok(Backend.catalogue.getJSONArray("home_sections")));
		Backend.route("/picbook/list", p -> {
			JSONObject section = byId(Backend.catalogue.getJSONArray("home_sections"), num(p, "age"));
			JSONArray out = new JSONArray();
			for (JSONObject b : books()) {
				if (b.getInt("language") != num(p, "typeId") || !match(b, "level", num(p, "grade"))
						|| !match(b, "category", num(p, "semester"))) continue;
				if (section != null && (b.getInt("maxAge") < section.getInt("minAge") || b.getInt("minAge") > section.getInt("maxAge"))) continue;
				out.put(book(b));
			}
			return Backend.ok(Backend.page(out, num(p, "page"), 4));
		});
		JSONArray all = Backend.catalogue.optJSONArray("books");
		for (int i = 0; i < all.length(); i++) {
			JSONObject b = all.optJSONObject(i);
			Backend.route("/home/package/" + b.optInt("id") + ".zip", p -> zip(b));
		}
	}

	private static JSONArray banners() throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray banners = Backend.catalogue.getJSONArray("home_banners");
		for (int i = 0; i < banners.length(); i++) {
			JSONObject b = banners.getJSONObject(i);
			JSONObject o = new JSONObject().put("Id", i + 1).put("Type", b.getInt("type")).put("bookId", b.getInt("id"));
			if (b.getInt("type") == 1) {
				JSONObject s = byId(Backend.catalogue.getJSONArray("home_specials"), b.getInt("id"));
				JSONObject first = find(s.getJSONArray("bookIds").getInt(0));
				int reads = 0;
				for (int k = 0; k < s.getJSONArray("bookIds").length(); k++) reads += find(s.getJSONArray("bookIds").getInt(k)).getInt("readCount");
				o.put("SpecialtopicName", s.getString("name")).put("SpecialtopicIntroduction", s.getString("introduction"))
						.put("SpecialtopicFrontCover", first.getString("pic")).put("pic", first.getString("pic"))
						.put("readCount", reads).put("bookType", first.getInt("type")).put("IsPointRead", 1);
			} else {
				JSONObject book = find(b.getInt("id"));
				o.put("pic", book.getString("pic")).put("bookType", book.getInt("type")).put("readCount", book.getInt("readCount"))
						.put("IsPointRead", book.getInt("type") == 5 ? 0 : 1);
			}
			out.put(o);
		}
		return out;
	}

	private static JSONObject list(Map<String, String> p, String field, int value) throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject b : books()) {
			if (b.getInt(field) == value && match(b, "level", num(p, "grade")) && match(b, "pressId", num(p, "press"))) out.put(book(b));
		}
		return Backend.ok(Backend.page(out, num(p, "page"), 4));
	}

	/** A book as the app's lists read it. */
	static JSONObject book(JSONObject b) throws JSONException {
		return new JSONObject().put("bookId", b.getInt("id")).put("Id", b.getInt("id")).put("Title", b.getString("name"))
				.put("Pic", b.getString("pic")).put("bookType", b.getInt("type")).put("IsHorizontalScreen", b.getInt("horizontalScreen"))
				.put("IsFilling", 0).put("IsFiirstContinuous", 0).put("Introduction", b.getString("introduction"))
				.put("ClickReadPackageUrl", Backend.HOST + "/home/package/" + b.getInt("id") + ".zip").put("TypeId", b.getInt("category"))
				.put("ClickPackageLastUpdateTime", b.getString("updateTime")).put("readCount", b.getInt("readCount"));
	}

	private static byte[] zip(JSONObject b) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry("book.json"));
		zip.write(b.toString().getBytes(StandardCharsets.UTF_8));
		zip.close();
		return bytes.toByteArray();
	}

	private static List<Integer> shelf(Map<String, String> p) {
		return shelves.computeIfAbsent(num(p, "userId"), k -> new ArrayList<Integer>());
	}

	private static boolean match(JSONObject b, String field, int value) throws JSONException {
		return value == 0 || b.getInt(field) == value;
	}

	private static int num(Map<String, String> p, String name) {
		String v = p.get(name);
		return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
	}

	private static List<JSONObject> books() throws JSONException {
		List<JSONObject> out = new ArrayList<JSONObject>();
		JSONArray all = Backend.catalogue.getJSONArray("books");
		for (int i = 0; i < all.length(); i++) out.add(all.getJSONObject(i));
		return out;
	}

	private static JSONArray sorted(List<JSONObject> books, String field) throws JSONException {
		books.sort((a, b) -> b.optInt(field) - a.optInt(field));
		JSONArray out = new JSONArray();
		for (JSONObject b : books) out.put(book(b));
		return out;
	}

	static JSONObject find(int id) throws JSONException {
		return byId(Backend.catalogue.getJSONArray("books"), id);
	}

	private static JSONObject byId(JSONArray items, int id) throws JSONException {
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).getInt("id") == id) return items.getJSONObject(i);
		}
		return null;
	}
}
