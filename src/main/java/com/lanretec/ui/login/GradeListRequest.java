/*
 * A login-package request that sends no form parameters, only the method and URL it is given.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;

class GradeListRequest extends LoginRequest {

	GradeListRequest(PerfectLoginActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
	}
}
