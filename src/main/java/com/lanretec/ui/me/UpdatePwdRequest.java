/*
 * Password change request carrying action "password" and the old and new passwords from the two
 * input fields, read as the request is built.
 */
package com.lanretec.ui.me;

class UpdatePwdRequest extends MeRequest {
	UpdatePwdRequest(UpdatePwdActivity activity, int method, String url, UpdatePwdSuccessListener listener, UpdatePwdErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("action", "password").put("oldPassword", activity.oldPasswordInput.getText());
		put("newPassword", activity.newPasswordInput.getText());
	}
}
