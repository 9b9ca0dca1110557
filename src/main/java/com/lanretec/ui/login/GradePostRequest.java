/*
 * Posts the chosen grade id as gradeId, together with the user id from g.c() as userId.
 */
package com.lanretec.ui.login;

import android.support.a.a.g;

import com.android.volley.Response;

class GradePostRequest extends LoginRequest {

	GradePostRequest(PerfectLoginActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, int grade) {
		super(method, url, listener, errorListener, "userId", String.valueOf(g.c().getUserId()),
				"gradeId", String.valueOf(grade));
	}
}
