/*
 * Asks for a verification code for the number typed in the binding screen's phone field.
 */
package com.lanretec.ui.me;

class VerifyCodeRequest extends MeRequest {
	VerifyCodeRequest(BindingMobileActivity activity, int method, String url, VerifyCodeSuccessListener listener, VerifyCodeErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("mobile", activity.phoneEdit.getText());
	}
}
