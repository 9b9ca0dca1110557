/*
 * On an accepted change, shows the server's info text and closes the screen. A missing info field
 * throws before finish, so the screen stays open.
 */
package com.lanretec.ui.me;

import com.lanretec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UpdatePwdSuccessListener extends MeAnswerListener {
	private final UpdatePwdActivity activity;

	UpdatePwdSuccessListener(UpdatePwdActivity activity) {
		super(activity, null);
		this.activity = activity;
	}

	@Override
	protected void onAnswer(JSONObject root) throws JSONException {
		ToastUtil.show(activity, root.getString("info"));
		activity.finish();
	}
}
