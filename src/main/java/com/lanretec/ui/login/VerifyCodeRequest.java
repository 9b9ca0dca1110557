/*
 * Asks the server to send a code to the screen's mobile number. The mobile field is omitted when
 * that number is null.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;

class VerifyCodeRequest extends LoginRequest {

	VerifyCodeRequest(PerfectLoginActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "mobile", activity.mobile);
	}
}
