/*
 * On code 1, shows the server's info and closes the screen. Unlike LogoutSuccessListener, it
 * passes no new UserInfo2 on.
 */
package com.lanretec.ui.me;

import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordResetSuccessListener extends MeAnswerListener {
	private final LogoutActivity activity;

	PasswordResetSuccessListener(LogoutActivity activity) {
		super(activity, null);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		ToastUtil.show(activity, root.getString("info"));
		activity.finish();
	}
}
