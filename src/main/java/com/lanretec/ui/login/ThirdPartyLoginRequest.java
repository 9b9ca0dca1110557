/*
 * Posts the third-party identity as the form fields type, openid, nickname and avatar. The type is
 * sent as its decimal number, and null strings are dropped.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;

class ThirdPartyLoginRequest extends LoginRequest {

	ThirdPartyLoginRequest(LoginActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener,
			int type, String openId, String nickname, String avatarUrl) {
		super(method, url, listener, errorListener, "type", String.valueOf(type),
				"openid", openId, "nickname", nickname, "avatar", avatarUrl);
	}
}
