/*
 * On code 1, passes a freshly built UserInfo2 to g.a, shows the server's info text, then closes
 * the screen. A missing info field throws after the UserInfo2 is already passed on, and the screen
 * stays open.
 */
package com.lanretec.ui.me;

import com.lanretec.model.UserInfo2;
import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** The account is closed: nobody is logged in any more. */
class LogoutSuccessListener extends MeAnswerListener {
	private final LogoutActivity activity;

	LogoutSuccessListener(LogoutActivity activity) {
		super(activity, null);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		android.support.a.a.g.a(new UserInfo2());
		ToastUtil.show(activity, root.getString("info"));
		activity.finish();
	}
}
