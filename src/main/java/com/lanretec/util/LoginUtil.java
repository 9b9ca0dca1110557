/*
 * Shared login steps. prepare must run before isWelcomeShown, because it sets the config that
 * method reads. A login screen publishes its Handler in loginHandler so that onWeChatCode can pass
 * it the auth code. login parses a login answer, stores the user and the login type, and moves on
 * to the next screen.
 */
package com.lanretec.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.a.a.g;

import com.lanretec.R;
import com.lanretec.model.UserInfo2;
import com.lanretec.ui.dian.MainActivity;
import com.lanretec.ui.login.PerfectLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Steps shared by the login screens and the WeChat answer. */
public class LoginUtil {
	/**
	 * Stays null until prepare is called.
	 */
	private static ConfigUtil config;
	/** The login screen's handler, which takes the WeChat auth code. */
	public static Handler loginHandler;

	public static void prepare() {
		config = ConfigUtil.getInstance();
	}

	public static boolean isWelcomeShown() {
		return config.isWelcomeShowed();
	}

	/**
	 * The code goes to loginHandler as a Message whose what is LoginType.WEIXIN. When no handler
	 * is set, the code is dropped.
	 */
	public static void onWeChatCode(String code) {
		if (loginHandler != null) {
			loginHandler.obtainMessage(LoginType.WEIXIN, code).sendToTarget();
		}
	}

	/**
	 * Stores the login type and the user of a login answer, then opens the profile completion for
	 * a new account, else the main screen in place of the login screens.
	 */
	public static void login(Activity activity, String response, int loginType) {
		try {
			JSONObject json = new JSONObject(response);
			// Any code other than 1 shows the server's info and leaves the user on the current
			// screen.
			if (json.getInt("code") != 1) {
				MessageUtil.show(activity, json.getString("info"));
				return;
			}
			JSONObject o = json.getJSONObject("user");
			UserInfo2 user = new UserInfo2();
			// userId is read strictly, so an answer without it falls through to the login-failed
			// message.
			user.setUserId(o.getInt("userId"));
			user.setNickName(JsonUtil.getString(o, "nickName"));
			user.setAvatar(JsonUtil.getString(o, "avatar"));
			user.setMobile(JsonUtil.getString(o, "mobile"));
			user.setGender(JsonUtil.getInt(o, "gender"));
			user.setGradeId(JsonUtil.getInt(o, "gradeId"));
			user.setGradeName(JsonUtil.getString(o, "gradeName"));
			user.setSchoolName(JsonUtil.getString(o, "schoolName"));
			user.setIntegral(JsonUtil.getInt(o, "integral"));
			user.setAccountType(JsonUtil.getInt(o, "accountType"));
			user.setInfo(JsonUtil.getString(o, "info"));
			g.a(user);
			// The login type is stored only after the user data has been parsed.
			SharedPreferencesUtil.put(activity, ConstUtil.LOGIN_TYPE, loginType);
			// A missing "isNew" counts as false.
			if (json.optBoolean("isNew")) {
				activity.startActivity(new Intent(activity, PerfectLoginActivity.class).putExtra("code", loginType));
			} else {
				// NEW_TASK together with CLEAR_TASK removes every activity below the main screen,
				// including any earlier login screens.
				activity.startActivity(new Intent(activity, MainActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
			}
			// The current screen is finished on both paths, so back does not return to it.
			activity.finish();
		} catch (JSONException e) {
			// Reached when the text is not JSON or when "code", "user" or "userId" is missing, or
			// "info" is missing on a failed code.
			MessageUtil.show(activity, activity.getString(R.string.login_failed));
		}
	}
}
