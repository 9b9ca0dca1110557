/*
 * Forwards the QQ profile to the activity's handler as a QQ message, where LoginHandler reads the
 * message object as JSON.
 */
package com.lanretec.ui.login;

import com.tencent.tauth.IUiListener;
import com.lanretec.util.LoginType;

class QqUserInfoListener implements IUiListener {
	private final LoginActivity activity;

	QqUserInfoListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object response) {
		activity.handler.obtainMessage(LoginType.QQ, response).sendToTarget();
	}
}
