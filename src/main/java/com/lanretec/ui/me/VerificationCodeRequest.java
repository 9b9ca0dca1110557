/*
 * Asks for a code for the number in the logout screen's mobile input, read when the request is
 * built.
 */
package com.lanretec.ui.me;

class VerificationCodeRequest extends MeRequest {
	VerificationCodeRequest(LogoutActivity activity, int method, String url, VerificationCodeSuccessListener listener, VerificationCodeErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("mobile", activity.mobileInput.getText());
	}
}
