// Stand-in for the QQ SDK: the profile of the signed-in account, named after its openid.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		JSONObject response = new JSONObject();
		try {
			response.put("nickname", "QQ" + token.openId.substring(0, 6))
					.put("figureurl_qq_2", "http://m.storyapp.example/avatar/" + token.openId + ".png");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		// The listener is answered before getUserInfo returns; the SDK answers after a network
		// request.
		listener.onComplete(response);
	}
}
