// Requests of the me tab: account, profile, school, points and sign-in, for the backend stand-in.
package com.lanretec.stub;

import static com.lanretec.stub.Backend.answer;
import static com.lanretec.stub.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Me {
	/** The verification codes sent, by mobile number. */
	public static final Map<String, String> codes = new HashMap<String, String>();
	private static final Map<Integer, List<JSONObject>> records = new HashMap<Integer, List<JSONObject>>();
	private static final Map<Integer, String> signedOn = new HashMap<Integer, String>();
	private static final Map<Integer, byte[]> avatars = new HashMap<Integer, byte[]>();
	private static final int SIZE = 5;

	interface UserHandler {
		Object handle(Map<String, String> p, JSONObject user) throws Exception;
	}

	static void register() {
		user("/user/account", (p, u) -> "password".equals(p.get("action"))
				? (u.optString("password").equals(p.get("oldPassword")) ? password(u, p.get("newPassword")) : answer(0, "原密码错误"))
				: ok(null).put("hasPassword", u.optString("password").isEmpty() ? 0 : 1));
		user("/user/integral", (p, u) -> ok(null).put("integral", u.optInt("integral")));
		user("/user/sign/state", (p, u) -> ok(null).put("signed", today().equals(signedOn.get(id(u))) ? 1 : 0));
		user("/user/sign", (p, u) -> {
			if (today().equals(signedOn.get(id(u)))) return answer(0, "今天已经签到过了");
			signedOn.put(id(u), today());
			return answer(1, "签到成功，积分已增加").put("integral", earn(id(u), "sign"));
		});
		user("/user/integral/records", (p, u) -> ok(Backend.page(records(u, false), num(p, "page"), SIZE)));
		user("/user/sign/records", (p, u) -> ok(Backend.page(records(u, true), num(p, "page"), SIZE)));
		Backend.route("/integral/rules", p -> ok(Backend.catalogue.getJSONArray("integral_rules")));
		user("/user/name", (p, u) -> {
			String name = p.getOrDefault("nickName", "").trim();
			if (name.isEmpty()) return answer(0, "请输入昵称");
			u.put("nickName", name);
			return answer(1, "已保存");
		});
		user("/user/gender", (p, u) -> {
			int gender = num(p, "gender");
			if (gender != 0 && gender != 1) return answer(0, "请选择男孩或女孩");
			u.put("gender", gender);
			return answer(1, "已保存");
		});
		user("/user/grade", (p, u) -> {
			JSONObject grade = find("grades", num(p, "gradeId"));
			if (grade == null) return answer(0, "请选择年级");
			u.put("gradeId", grade.getInt("id")).put("gradeName", grade.getString("name"));
			return answer(1, "已保存").put("gradeName", grade.getString("name"));
		});
		user("/user/school", (p, u) -> {
			JSONObject school = find("schools", num(p, "schoolId"));
			if (school == null) return answer(0, "请选择学校");
			u.put("schoolId", school.getInt("id")).put("schoolName", school.getString("name"));
			return answer(1, "已保存");
		});
		user("/user/avatar/upload", (p, u) -> {
			byte[] picture = Base64.getMimeDecoder().decode(p.getOrDefault("avatar", ""));
			if (picture.length == 0) return answer(0, "请选择图片");
			avatars.put(id(u), picture);
			u.put("avatar", Backend.HOST + "/user/avatar?userId=" + id(u) + "&v=" + System.currentTimeMillis());
			return answer(1, "已保存").put("avatar", u.getString("avatar"));
		});
		user("/user/avatar", (p, u) -> avatars.getOrDefault(id(u), new byte[0]));
		Backend.route("/mobile/code", Me::sendCode);
		Backend.route("/account/close/code", Me::sendCode);
		Backend.route("/password/code", p -> byMobile(p.get("mobile")) == null ? answer(0, "该手机号没有绑定账号") : sendCode(p));
		user("/user/mobile", (p, u) -> {
			JSONObject other = byMobile(p.get("mobile"));
			if (other != null && other != u) return answer(0, "该手机号已绑定其他账号");
			if (!codeMatches(p)) return answer(0, "验证码错误");
			if (p.containsKey("password")) u.put("password", p.get("password"));
			u.put("mobile", p.get("mobile"));
			return answer(1, "手机号绑定成功");
		});
		Backend.route("/password/reset", p -> {
			JSONObject u = byMobile(p.get("mobile"));
			if (u == null) return answer(0, "该手机号没有绑定账号");
			return codeMatches(p) ? password(u, p.get("password")) : answer(0, "验证码错误");
		});
		user("/account/close", (p, u) -> {
			if (!u.optString("mobile").equals(p.get("mobile")) || !codeMatches(p)) return answer(0, "验证码错误");
			if (!u.optString("password", p.get("password")).equals(p.get("password"))) return answer(0, "密码错误");
			Backend.users.remove(id(u));
			records.remove(id(u));
			return answer(1, "账号已注销");
		});
		Backend.route("/area/list", p -> {
			JSONArray areas = new JSONArray();
			for (JSONObject area : list("areas")) {
				if (area.getInt("parentId") == num(p, "regionId")) areas.put(area);
			}
			return ok(areas);
		});
		Backend.route("/school/list", Me::schools);
		Backend.route("/school/search", Me::schools);
		Backend.route("/school/search/more", Me::schools);
	}

	/** Gives a user the points of a rule (integral_rules) and keeps the record; answers the new total. */
	public static int earn(int userId, String rule) throws JSONException {
		JSONObject u = Backend.users.get(userId), r = find("integral_rules", rule);
		u.put("integral", u.optInt("integral") + r.getInt("points"));
		if (!records.containsKey(userId)) records.put(userId, new ArrayList<JSONObject>());
		records.get(userId).add(0, new JSONObject().put("rule", rule).put("title", r.getString("name"))
				.put("subtitle", today()).put("type", 1).put("points", r.getInt("points")));
		return u.getInt("integral");
	}

	/** Schools of a region (regionId) and/or with the keyword in their name, a page at a time, as level-3 areas. */
	private static JSONObject schools(Map<String, String> p) throws JSONException {
		String keyword = p.getOrDefault("keyword", "").toLowerCase();
		JSONArray found = new JSONArray();
		for (JSONObject school : list("schools")) {
			if ((num(p, "regionId") == 0 || school.getInt("regionId") == num(p, "regionId"))
					&& school.getString("name").toLowerCase().contains(keyword)) {
				found.put(new JSONObject().put("id", school.getInt("id")).put("name", school.getString("name")).put("level", 3));
			}
		}
		return ok(Backend.page(found, num(p, "page"), SIZE)).put("total", found.length());
	}

	private static JSONObject sendCode(Map<String, String> p) throws JSONException {
		String mobile = p.getOrDefault("mobile", "");
		if (!mobile.matches("\\d{11}")) return answer(0, "请输入11位手机号");
		codes.put(mobile, String.format("%04d", new Random().nextInt(10000)));
		return answer(1, "验证码已发送至" + mobile);
	}

	private static boolean codeMatches(Map<String, String> p) {
		String code = codes.get(p.get("mobile"));
		return code != null && code.equals(p.get("code")) && codes.remove(p.get("mobile")) != null;
	}

	private static JSONObject password(JSONObject u, String password) throws JSONException {
		if (password == null || password.length() < 6) return answer(0, "密码至少需要6位");
		u.put("password", password);
		return answer(1, "密码修改成功");
	}

	private static void user(String path, UserHandler handler) {
		Backend.route(path, p -> {
			JSONObject u = Backend.users.get(num(p, "userId"));
			return u == null ? answer(0, "请先登录") : handler.handle(p, u);
		});
	}

	private static JSONObject byMobile(String mobile) {
		for (JSONObject u : Backend.users.values()) {
			if (u.optString("mobile").equals(mobile)) return u;
		}
		return null;
	}

	private static JSONArray records(JSONObject u, boolean signOnly) throws JSONException {
		JSONArray out = new JSONArray();
		for (JSONObject r : records.getOrDefault(id(u), Collections.<JSONObject>emptyList())) {
			if (!signOnly || "sign".equals(r.getString("rule"))) out.put(r);
		}
		return out;
	}

	private static List<JSONObject> list(String key) throws JSONException {
		JSONArray all = Backend.catalogue.getJSONArray(key);
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; i < all.length(); i++) out.add(all.getJSONObject(i));
		return out;
	}

	private static JSONObject find(String key, Object id) throws JSONException {
		for (JSONObject item : list(key)) {
			if (String.valueOf(item.get("id")).equals(String.valueOf(id))) return item;
		}
		return null;
	}

	private static int num(Map<String, String> p, String key) {
		return Integer.parseInt(p.getOrDefault(key, "0"));
	}

	private static int id(JSONObject u) throws JSONException {
		return u.getInt("userId");
	}

	private static String today() {
		return LocalDate.now().toString();
	}
}
