/*
 * Builds the bind-number form from the screen's fields. mobile and code are always sent; password
 * is sent only while its field is visible.
 */
package com.lanretec.ui.me;

import android.view.View;

class BindMobileRequest extends MeRequest {
	BindMobileRequest(BindingMobileActivity activity, int method, String url, BindMobileSuccessListener listener, BindMobileErrorListener errorListener) {
		super(method, url, listener, errorListener);
		put("mobile", activity.phoneEdit.getText()).put("code", activity.codeEdit.getText());
		if (activity.passwordEdit.getVisibility() == View.VISIBLE) {
			put("password", activity.passwordEdit.getText());
		}
	}
}
