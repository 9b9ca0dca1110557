/*
 * Sends the typed mobile number and password as form fields. A null number or password is left out
 * by LoginRequest.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;

class MobileLoginRequest extends LoginRequest {

	MobileLoginRequest(MobileLoginActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener,
			String mobile, String password) {
		super(method, url, listener, errorListener, "mobile", mobile, "password", password);
	}
}
