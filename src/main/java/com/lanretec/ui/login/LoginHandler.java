/*
 * Carries third-party login results on to the app login. QQ messages hold the profile JSON. WeChat
 * messages hold an auth code, which is first exchanged over the network. Both paths end in
 * LoginActivity.requestThirdPartyLogin.
 */
package com.lanretec.ui.login;

import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanretec.R;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.LoginType;
import com.lanretec.util.LoginUtil;
import com.lanretec.util.MessageUtil;
import com.lanretec.util.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Goes on from a QQ profile or a WeChat auth code to the app's login, on the main thread. The
 * WeChat code is exchanged for the WeChat session and profile first; that answer comes back to
 * onResponse.
 */
class LoginHandler extends Handler implements Response.Listener<String> {
	private final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
		// Registers this handler globally so that code outside the activity can post QQ or WeChat
		// results to it. A later LoginHandler replaces this one.
		LoginUtil.loginHandler = this;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == LoginType.QQ) {
			JSONObject info = (JSONObject) msg.obj;
			// The QQ openid comes from the saved preference, not from the message. If none was
			// saved, the empty string is sent.
			LoginActivity.requestThirdPartyLogin(activity, LoginType.QQ,
					info.optString("nickname"),
					NetworkUtils.getPreference(MyApplication.getInstance(), "openid", "").toString(),
					info.optString("figureurl_qq_2"));
		} else if (msg.what == LoginType.WEIXIN) {
			// This uses Volley's default GET, with the raw auth code appended as the code query
			// parameter. The answer comes back to onResponse on this same object.
			MyApplication.getRequestQueue().add(new StringRequest(
					activity.getString(R.string.url_wx_token) + "?code=" + msg.obj,
					this, new ThirdPartyLoginErrorListener(activity)));
		}
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("code") != 1) {
				MessageUtil.show(activity, json.getString("info"));
				return;
			}
			String openId = json.getString("openid");
			NetworkUtils.setPreference(MyApplication.getInstance(), "wx_access_token", json.getString("access_token"));
			// Stores an absolute expiry time in milliseconds. For expires_in 7200, the saved value
			// is the current time plus 7,200,000.
			NetworkUtils.setPreference(MyApplication.getInstance(), "wx_expires_in",
					System.currentTimeMillis() + json.getLong("expires_in") * 1000);
			NetworkUtils.setPreference(MyApplication.getInstance(), "wx_openid", openId);
			LoginActivity.requestThirdPartyLogin(activity, LoginType.WEIXIN,
					json.getString("nickname"), openId, json.getString("headimgurl"));
		} catch (JSONException e) {
			// A missing field or an unparsable body shows the generic failure. Preferences already
			// saved before the failing field are kept.
			MessageUtil.show(activity, activity.getString(R.string.login_failed));
		}
	}
}
