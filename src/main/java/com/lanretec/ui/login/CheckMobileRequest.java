/*
 * Posts the mobile number as a single mobile parameter through LoginRequest.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;

class CheckMobileRequest extends LoginRequest {

	CheckMobileRequest(MobileLoginActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, String mobile) {
		super(method, url, listener, errorListener, "mobile", mobile);
	}
}
