/*
 * Finishes a third-party login. The server's answer goes to LoginUtil.login along with the login
 * type that was fixed when this listener was made.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;
import com.lanretec.util.LoginUtil;

class ThirdPartyLoginListener implements Response.Listener<String> {
	private final LoginActivity activity;
	private final int loginType;

	ThirdPartyLoginListener(LoginActivity activity, int loginType) {
		this.activity = activity;
		this.loginType = loginType;
	}

	@Override
	public void onResponse(String response) {
		LoginUtil.login(activity, response, loginType);
	}
}
