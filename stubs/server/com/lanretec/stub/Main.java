// Requests of the main screen, for the backend stand-in.
package com.lanretec.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

class Main {
	/** The newest update time each user has been told of. */
	private static final Map<String, String> lastSeen = new HashMap<String, String>();

	static void register() {
		// The books updated since the user last asked.
		Backend.route("/book/latest", p -> {
			String uid = p.get("uid"), since = lastSeen.containsKey(uid) ? lastSeen.get(uid) : "", newest = since;
			JSONArray books = Backend.catalogue.getJSONArray("books"), list = new JSONArray();
			for (int i = 0; i < books.length(); i++) {
				JSONObject b = books.getJSONObject(i);
				String time = b.getString("updateTime");
				if (time.compareTo(since) > 0) {
					list.put(new JSONObject().put("bookId", b.getInt("id")).put("Title", b.getString("name")));
					if (time.compareTo(newest) > 0) newest = time;
				}
			}
			lastSeen.put(uid, newest);
			return Backend.ok(list);
		});
	}
}
