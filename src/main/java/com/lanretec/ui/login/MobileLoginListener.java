/*
 * Passes the raw answer of a mobile login to LoginUtil.login, with LoginType.NONE as the login
 * type.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;
import com.lanretec.util.LoginType;
import com.lanretec.util.LoginUtil;

class MobileLoginListener implements Response.Listener<String> {
	private final MobileLoginActivity activity;

	MobileLoginListener(MobileLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		LoginUtil.login(activity, response, LoginType.NONE);
	}
}
