// Requests of the me tab's favourites, downloads and settings, for the backend stand-in.
package com.lanretec.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Settings {
	/** The favourite book ids of each user. */
	private static final Map<Integer, List<Integer>> favorites = new HashMap<Integer, List<Integer>>();

	public static synchronized List<Integer> favorites(int userId) {
		List<Integer> ids = favorites.get(userId);
		if (ids == null) favorites.put(userId, ids = new ArrayList<Integer>());
		return ids;
	}

	static void register() {
		Backend.route("/me/favorites", p -> {
			int userId = Integer.parseInt(p.get("userId"));
			if (!Backend.users.containsKey(userId)) return Backend.answer(0, "请先登录");
			JSONArray books = Backend.catalogue.getJSONArray("books");
			JSONArray list = new JSONArray();
			for (int id : favorites(userId)) {
				for (int i = 0; i < books.length(); i++) {
					JSONObject b = books.getJSONObject(i);
					if (b.getInt("id") == id) list.put(new JSONObject().put("bookId", id).put("bookType", b.getInt("type"))
							.put("Title", b.getString("name")).put("Pic", b.getString("pic")));
				}
			}
			return Backend.ok(Backend.page(list, Integer.parseInt(p.get("pageIndex")), Integer.parseInt(p.get("pageSize"))));
		});
		Backend.route("/me/favorites/delete", p -> {
			int userId = Integer.parseInt(p.get("userId"));
			if (!Backend.users.containsKey(userId)) return Backend.answer(0, "请先登录");
			if (p.get("ids").isEmpty()) return Backend.answer(0, "请先选择要删除的书");
			for (String id : p.get("ids").split(",")) favorites(userId).remove(Integer.valueOf(id));
			return Backend.answer(1, "已删除");
		});
	}
}
