/*
 * The form values are read once, when the request is built, so edits made to the fields afterwards
 * are not sent.
 */
package com.lanretec.ui.login;

import android.support.a.a.g;
import android.widget.TextView;

import com.android.volley.Response;
import com.lanretec.R;

/** The profile of the screen; a number passed in goes with its code and password, to register it. */
class ProfileSubmitRequest extends LoginRequest {

	ProfileSubmitRequest(PerfectLoginActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener, "userId", String.valueOf(g.c().getUserId()),
				"nickName", activity.nameInput.getText().toString(),
				"schoolName", activity.schoolInput.getText().toString(),
				"gender", String.valueOf(activity.getIntent().getIntExtra("gender", 0)),
				"mobile", activity.mobile,
				"code", ((TextView) activity.findViewById(R.id.code_input)).getText().toString(),
				"password", activity.getIntent().getStringExtra("password"));
	}
}
