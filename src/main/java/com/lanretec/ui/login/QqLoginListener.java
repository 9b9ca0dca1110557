/*
 * Runs when the QQ login completes. The response is cast to a JSON object and saved before the
 * profile fetch is started.
 */
package com.lanretec.ui.login;

import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

/** Keeps the QQ session of a login, then asks for the QQ profile. */
class QqLoginListener implements IUiListener {
	private final LoginActivity activity;

	QqLoginListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object response) {
		LoginActivity.saveQqToken((JSONObject) response);
		activity.fetchQqUserInfo();
	}
}
