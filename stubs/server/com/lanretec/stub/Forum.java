// Requests of the forum: posts, plates, replies and praise, for the backend stand-in.
package com.lanretec.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class Forum {
	private static final int SIZE = 5;
	private static final List<JSONObject> posts = new ArrayList<JSONObject>();
	private static final List<JSONObject> replies = new ArrayList<JSONObject>();
	private static JSONArray plates;
	/** Pairs "user:post" praised, "user:plate" and "user:author" followed. */
	private static final Set<String> praised = new HashSet<String>(), plateFollows = new HashSet<String>(),
			authorFollows = new HashSet<String>();
	private static int lastId;

	static void register() {
		plates = Backend.catalogue.optJSONArray("plates");
		load("posts", posts);
		load("replies", replies);
		Backend.route("/bbs/posts", p -> {
			int uid = num(p, "userId"), type = num(p, "type"), plate = num(p, "plateId");
			String keyword = p.getOrDefault("keyword", "");
			List<JSONObject> list = select(o -> (plate == 0 || o.optInt("plateId") == plate)
					&& (o.optString("title").contains(keyword) || o.optString("content").contains(keyword))
					&& (type != 2 || plateFollows.contains(uid + ":" + o.optInt("plateId")) || authorFollows.contains(uid + ":" + o.optInt("userId"))));
			if (type == 1) {
				list.sort(Comparator.comparingInt(o -> -count(o) - count(praised, o.optInt("id"))));
			} else {
				list.sort(Comparator.comparingInt(o -> -o.optInt("isTop")));
			}
			return Backend.ok(views(list, p));
		});
		Backend.route("/bbs/myposts", p -> {
			int uid = num(p, "userId");
			return Backend.ok(views(select(o -> num(p, "type") == 0 ? o.optInt("userId") == uid
					: replies.stream().anyMatch(r -> r.optInt("postId") == o.optInt("id") && r.optInt("userId") == uid)), p));
		});
		Backend.route("/bbs/unread", p -> Backend.answer(1, "ok").put("count", replies.stream().filter(r -> r.optInt("userId") != num(p, "userId")
				&& post(r.optInt("postId")).optInt("userId") == num(p, "userId")).count()));
		Backend.route("/bbs/post/view", p -> {
			JSONObject post = post(num(p, "themeId"));
			return post == null ? gone() : Backend.answer(1, "ok").put("views", post.put("views", post.optInt("views") + 1).optInt("views"));
		});
		Backend.route("/bbs/post/info", p -> post(num(p, "themeId")) == null ? gone()
				: Backend.answer(1, "ok").put("post", view(post(num(p, "themeId")), num(p, "userId"))));
		Backend.route("/bbs/praise", p -> {
			JSONObject post = post(num(p, "themeId"));
			if (num(p, "userId") == 0 || post == null) {
				return refuse(p);
			}
			if (!praised.add(num(p, "userId") + ":" + post.optInt("id"))) {
				return Backend.answer(0, "你已经赞过了");
			}
			return Backend.answer(1, "ok").put("praiseCount", count(praised, post.optInt("id")));
		});
		Backend.route("/bbs/replies", p -> {
			JSONObject post = post(num(p, "themeId"));
			if (post == null) {
				return gone();
			}
			JSONArray list = new JSONArray();
			List<JSONObject> order = new ArrayList<JSONObject>(replies);
			if (num(p, "sort") == 1) Collections.reverse(order);
			for (JSONObject r : order) {
				if (r.optInt("postId") == post.optInt("id") && (num(p, "sort") != 2 || r.optInt("userId") == post.optInt("userId"))) {
					list.put(new JSONObject(r.toString()).put("isAuthor", r.optInt("userId") == post.optInt("userId") ? 1 : 0));
				}
			}
			return Backend.ok(Backend.page(list, num(p, "page"), SIZE));
		});
		Backend.route("/bbs/reply", p -> {
			JSONObject post = post(num(p, "themeId"));
			if (num(p, "userId") == 0 || post == null || p.getOrDefault("content", "").trim().isEmpty()) {
				return refuse(p);
			}
			JSONObject reply = author(new JSONObject(), num(p, "userId")).put("id", ++lastId).put("postId", post.optInt("id"))
					.put("content", p.get("content")).put("floor", count(post) + 1);
			for (JSONObject r : replies) {
				if (r.optInt("id") == num(p, "commentId")) {
					reply.put("replyType", 2).put("replyNickName", r.optString("nickName"))
							.put("replyContent", r.optString("content"));
				}
			}
			replies.add(reply);
			return Backend.ok(null);
		});
		Backend.route("/bbs/follow", p -> follow(authorFollows, p, "followId", true));
		Backend.route("/bbs/unfollow", p -> follow(authorFollows, p, "followId", false));
		Backend.route("/bbs/plate/follow", p -> follow(plateFollows, p, "plateId", true));
		Backend.route("/bbs/plate/unfollow", p -> follow(plateFollows, p, "plateId", false));
		Backend.route("/bbs/plates", p -> {
			JSONArray list = new JSONArray();
			for (int i = 0; i < plates.length(); i++) {
				JSONObject plate = plates.getJSONObject(i);
				list.put(new JSONObject(plate.toString()).put("isAttention", plateFollows.contains(num(p, "userId") + ":" + plate.optInt("id")) ? 1 : 0)
						.put("postCount", select(o -> o.optInt("plateId") == plate.optInt("id")).size()));
			}
			return Backend.ok(Backend.page(list, num(p, "page"), SIZE));
		});
		Backend.route("/bbs/delete", p -> {
			int uid = num(p, "userId");
			boolean done = uid != 0 && (posts.removeIf(o -> o.optInt("id") == num(p, "themeId") && o.optInt("userId") == uid)
					| replies.removeIf(r -> r.optInt("id") == num(p, "commentId") && r.optInt("userId") == uid));
			replies.removeIf(r -> post(r.optInt("postId")) == null);
			return done ? Backend.ok(null) : Backend.answer(0, "只能删除自己的帖子和回复");
		});
		Backend.route("/bbs/add", p -> {
			String content = p.getOrDefault("content", "").trim();
			if (num(p, "userId") == 0 || content.isEmpty()) {
				return refuse(p);
			}
			posts.add(author(new JSONObject(), num(p, "userId")).put("id", ++lastId).put("plateId", plates.getJSONObject(0).optInt("id"))
					.put("title", content.length() > 20 ? content.substring(0, 20) + "..." : content).put("content", content)
					.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
			return Backend.ok(null);
		});
		Backend.route("/bbs/list", p -> {
			JSONArray list = new JSONArray();
			for (JSONObject o : select(o -> true)) {
				JSONArray first = new JSONArray();
				for (JSONObject r : replies) {
					if (r.optInt("postId") == o.optInt("id")) {
						first.put(new JSONObject().put("Content", r.optString("content")));
					}
				}
				list.put(new JSONObject().put("Id", o.optInt("id")).put("Portrait", o.optString("avatar")).put("nickname", o.optString("nickName"))
						.put("Content", o.optString("content")).put("strTime", o.optString("time")).put("list", first));
			}
			return Backend.ok(Backend.page(list, num(p, "page"), SIZE));
		});
	}

	private static void load(String key, List<JSONObject> into) {
		into.clear();
		JSONArray list = Backend.catalogue.optJSONArray(key);
		for (int i = 0; list != null && i < list.length(); i++) {
			into.add(list.optJSONObject(i));
			lastId = Math.max(lastId, list.optJSONObject(i).optInt("id"));
		}
	}

	private static int num(Map<String, String> p, String key) {
		try {
			return Integer.parseInt(p.get(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The posts that pass, newest first. */
	private static List<JSONObject> select(Predicate<JSONObject> test) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = posts.size() - 1; i >= 0; i--) {
			if (test.test(posts.get(i))) {
				list.add(posts.get(i));
			}
		}
		return list;
	}

	private static JSONObject post(int id) {
		for (JSONObject o : posts) {
			if (o.optInt("id") == id) {
				return o;
			}
		}
		return null;
	}

	private static int count(JSONObject post) {
		return (int) replies.stream().filter(r -> r.optInt("postId") == post.optInt("id")).count();
	}

	private static int count(Set<String> pairs, int id) {
		return (int) pairs.stream().filter(s -> s.endsWith(":" + id)).count();
	}

	/** Writes the user's id, name and avatar into o. */
	private static JSONObject author(JSONObject o, int uid) throws Exception {
		JSONObject account = Backend.users.get(uid);
		return o.put("userId", uid).put("nickName", account == null ? "用户" + uid : account.optString("nickName"))
				.put("avatar", account == null ? "" : account.optString("avatar"));
	}

	private static JSONObject view(JSONObject post, int uid) throws Exception {
		JSONObject o = new JSONObject(post.toString()).put("commentCount", count(post))
				.put("praiseCount", count(praised, post.optInt("id"))).put("isPraise", praised.contains(uid + ":" + post.optInt("id")) ? 1 : 0)
				.put("isAttention", authorFollows.contains(uid + ":" + post.optInt("userId")) ? 1 : 0).put("strTime", post.optString("time"));
		for (int i = 0; i < plates.length(); i++) {
			if (plates.getJSONObject(i).optInt("id") == post.optInt("plateId")) {
				o.put("plateName", plates.getJSONObject(i).optString("name"));
			}
		}
		return o;
	}

	private static JSONArray views(List<JSONObject> list, Map<String, String> p) throws Exception {
		JSONArray out = new JSONArray();
		for (JSONObject o : list) {
			out.put(view(o, num(p, "userId")));
		}
		return Backend.page(out, num(p, "page"), SIZE);
	}

	private static JSONObject follow(Set<String> set, Map<String, String> p, String key, boolean on) throws Exception {
		if (num(p, "userId") == 0) {
			return refuse(p);
		}
		String pair = num(p, "userId") + ":" + num(p, key);
		if (on) {
			set.add(pair);
		} else {
			set.remove(pair);
		}
		return Backend.ok(null);
	}

	private static JSONObject gone() throws Exception {
		return Backend.answer(0, "帖子已被删除");
	}

	/** Why a change is refused: nobody logged in, no text, or no such post. */
	private static JSONObject refuse(Map<String, String> p) throws Exception {
		if (num(p, "userId") == 0) {
			return Backend.answer(0, "请先登录");
		}
		return p.containsKey("content") && p.get("content").trim().isEmpty() ? Backend.answer(0, "请先写点内容") : gone();
	}
}
