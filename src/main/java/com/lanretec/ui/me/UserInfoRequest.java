/*
 * Fetches user information for the binding screen; it adds no parameters of its own.
 */
package com.lanretec.ui.me;

class UserInfoRequest extends MeRequest {
	UserInfoRequest(BindingMobileActivity activity, int method, String url, UserInfoSuccessListener listener, UserInfoErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
