/*
 * Sign-out request whose form body carries only the userId of the activity's userInfo. Volley
 * calls getParams while it builds the body, so the id is read when the request is sent, not when
 * it is constructed.
 */
package com.lanretec.ui.me;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SignOutRequest extends StringRequest {
	private CommonActivity activity;

	SignOutRequest(CommonActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", String.valueOf(activity.userInfo.getUserId()));
		return params;
	}
}
