// Requests of login and the profile of a new user, for the backend stand-in.
package com.lanretec.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Login {
	/** The last verification code sent to each mobile number. */
	public static final Map<String, String> codes = new HashMap<String, String>();
	private static final Random random = new Random();

	static void register() {
		Backend.route("/login", Login::login);
		Backend.route("/login/check_mobile", p -> find("mobile", p.get("mobile")) == null
				? Backend.answer(0, "该手机号尚未注册") : Backend.answer(1, "ok"));
		Backend.route("/login/code", p -> {
			if (p.getOrDefault("mobile", "").isEmpty()) return Backend.answer(0, "请输入手机号");
			codes.put(p.get("mobile"), String.format("%06d", random.nextInt(1000000)));
			return Backend.answer(1, "验证码已发送");
		});
		Backend.route("/login/wx_token", Login::weChatToken);
		Backend.route("/grade/list", p -> {
			JSONArray grades = Backend.catalogue.getJSONArray("grades"), list = new JSONArray();
			for (int i = 0; i < grades.length(); i++) {
				JSONObject g = grades.getJSONObject(i);
				list.put(new JSONObject(g.toString()).put("Id", g.getInt("id")).put("Name", g.getString("name")));
			}
			return Backend.ok(list);
		});
		Backend.route("/login/grade", Login::grade);
		Backend.route("/login/profile", Login::profile);
	}

	/** Stands in for WeChat's exchange of an auth code ("account.nonce") for its session and profile. */
	private static JSONObject weChatToken(Map<String, String> p) throws JSONException {
		String code = p.getOrDefault("code", "");
		int dot = code.indexOf('.');
		if (dot < 1) return Backend.answer(0, "授权码无效");
		// The openid here is read from the text before the first dot of the code and upper-cased,
		// unlike WeChat, where the auth code is opaque and the openid comes back from its server
		// in exchange for the code.
		String openId = code.substring(0, dot).toUpperCase();
		// This one answer carries the nickname and head image too, unlike WeChat, whose token
		// answer has no profile fields; those come from its separate user-info request.
		return Backend.answer(1, "ok").put("access_token", UUID.randomUUID().toString()).put("expires_in", 7200)
				.put("openid", openId).put("nickname", "微信用户" + openId.substring(0, Math.min(6, openId.length())))
				.put("headimgurl", Backend.HOST + "/avatar/" + openId + ".png");
	}

	/** A mobile number with its password, or a QQ (type 1) or WeChat (type 2) account, made on first use. */
	private static JSONObject login(Map<String, String> p) throws JSONException {
		if (p.containsKey("mobile")) {
			JSONObject user = find("mobile", p.get("mobile"));
			if (user == null || !user.optString("password").equals(p.get("password"))) {
				return Backend.answer(0, "手机号或密码错误");
			}
			return answer(user, false);
		}
		int type = Integer.parseInt(p.getOrDefault("type", "0"));
		String openId = p.getOrDefault("openid", "");
		if ((type != 1 && type != 2) || openId.isEmpty()) return Backend.answer(0, "未知的账号");
		for (JSONObject user : Backend.users.values()) {
			if (user.optInt("accountType") == type && openId.equals(user.optString("openid"))) return answer(user, false);
		}
		JSONObject user = create(type).put("openid", openId).put("nickName", p.getOrDefault("nickname", ""))
				.put("avatar", p.getOrDefault("avatar", ""));
		return answer(user, true);
	}

	private static JSONObject grade(Map<String, String> p) throws JSONException {
		JSONObject user = Backend.users.get(Integer.parseInt(p.getOrDefault("userId", "0")));
		JSONArray grades = Backend.catalogue.getJSONArray("grades");
		for (int i = 0; user != null && i < grades.length(); i++) {
			if (String.valueOf(grades.getJSONObject(i).getInt("id")).equals(p.get("gradeId"))) {
				user.put("gradeId", grades.getJSONObject(i).getInt("id")).put("gradeName", grades.getJSONObject(i).getString("name"));
				return Backend.answer(1, "ok");
			}
		}
		return Backend.answer(0, user == null ? "请先登录" : "未知的年级");
	}

	/** Completes the profile of the user, or registers a mobile number (with its code and password). */
	private static JSONObject profile(Map<String, String> p) throws JSONException {
		String mobile = p.get("mobile");
		if (mobile != null && !p.getOrDefault("code", "").equals(codes.get(mobile))) return Backend.answer(0, "验证码错误");
		JSONObject user;
		if (p.containsKey("password")) {
			if (find("mobile", mobile) != null) return Backend.answer(0, "该手机号已注册");
			user = create(3).put("mobile", mobile).put("password", p.get("password"));
			codes.remove(mobile);
		} else {
			user = Backend.users.get(Integer.parseInt(p.getOrDefault("userId", "0")));
			if (user == null) return Backend.answer(0, "请先登录");
		}
		user.put("nickName", p.getOrDefault("nickName", "")).put("schoolName", p.getOrDefault("schoolName", ""))
				.put("gender", Integer.parseInt(p.getOrDefault("gender", "0")));
		return answer(user, false);
	}

	private static JSONObject create(int accountType) throws JSONException {
		int id = 1;
		while (Backend.users.containsKey(id)) id++;
		JSONObject user = new JSONObject().put("userId", id).put("accountType", accountType).put("integral", 0).put("gender", 0);
		Backend.users.put(id, user);
		return user;
	}

	static JSONObject find(String field, String value) {
		for (JSONObject user : Backend.users.values()) {
			if (value != null && value.equals(user.optString(field, null))) return user;
		}
		return null;
	}

	/** The account as the app reads it, without its password. */
	private static JSONObject answer(JSONObject user, boolean isNew) throws JSONException {
		JSONObject copy = new JSONObject(user.toString());
		copy.remove("password");
		return Backend.answer(1, "ok").put("isNew", isNew).put("user", copy);
	}
}
