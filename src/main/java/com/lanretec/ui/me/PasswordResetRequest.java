/*
 * Uses the same fields as the logout request: mobile, code and password, read from the inputs when
 * the request is built.
 */
package com.lanretec.ui.me;

class PasswordResetRequest extends MeRequest {
	PasswordResetRequest(LogoutActivity activity, int method, String url, PasswordResetSuccessListener listener, PasswordResetErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("mobile", activity.mobileInput.getText()).put("code", activity.codeInput.getText());
		put("password", activity.passwordInput.getText());
	}
}
