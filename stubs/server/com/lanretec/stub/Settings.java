// Requests of the me tab's favourites, downloads and settings, for the backend stand-in.
package com.lanretec.stub;

import org.json.JSONArray;
import org.json.JSONObject;

class Settings {
	static void register() {
		Backend.route("/me/favorites", p -> {
			int userId = Integer.parseInt(p.get("userId"));
			if (!Backend.users.containsKey(userId)) return Backend.answer(0, "请先登录");
			JSONArray books = Backend.catalogue.getJSONArray("books");
			JSONArray list = new JSONArray();
			for (int id : Books.favourites(userId)) {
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
			for (String id : p.get("ids").split(",")) Books.favourites(userId).remove(Integer.valueOf(id));
			return Backend.answer(1, "已删除");
		});
	}
}
