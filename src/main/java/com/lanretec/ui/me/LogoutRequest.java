/*
 * Sends mobile, code and password exactly as typed in the activity's inputs when the request is
 * built, without trimming.
 */
package com.lanretec.ui.me;

class LogoutRequest extends MeRequest {
	LogoutRequest(LogoutActivity activity, int method, String url, LogoutSuccessListener listener, LogoutErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("mobile", activity.mobileInput.getText()).put("code", activity.codeInput.getText());
		put("password", activity.passwordInput.getText());
	}
}
