/*
 * Hands the answer to the profile submission to LoginUtil.login, using the loginType held by the
 * profile screen.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;
import com.lanretec.util.LoginUtil;

class ProfileSubmitListener implements Response.Listener<String> {
	private final PerfectLoginActivity activity;

	ProfileSubmitListener(PerfectLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		LoginUtil.login(activity, response, activity.loginType);
	}
}
