// Stand-in for the QQ SDK sign-in: logs in the account of this install, whose openid is made once and kept.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
	private final QQToken token = new QQToken();

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		SharedPreferences prefs = activity.getSharedPreferences("qq_account", Context.MODE_PRIVATE);
		String openId = prefs.getString("openid", null);
		if (openId == null) {
			openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
			prefs.edit().putString("openid", openId).apply();
		}
		String accessToken = UUID.randomUUID().toString().replace("-", "");
		String expiresIn = "7776000";
		setAccessToken(accessToken, expiresIn);
		setOpenId(openId);
		JSONObject response = new JSONObject();
		try {
			response.put("access_token", accessToken).put("expires_in", expiresIn).put("openid", openId);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		// Login answers at once with no sign-in screen; the SDK shows QQ or web sign-in and
		// answers through onActivityResultData.
		listener.onComplete(response);
	}

	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		return false;
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		token.accessToken = accessToken;
		token.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
	}

	public void setOpenId(String openId) {
		token.openId = openId;
	}

	public boolean isSessionValid() {
		return token.accessToken != null && token.openId != null && System.currentTimeMillis() < token.expiresAt;
	}

	public QQToken getQQToken() {
		return token;
	}
}
