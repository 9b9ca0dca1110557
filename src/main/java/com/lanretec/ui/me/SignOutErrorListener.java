/*
 * Shows a request-failed toast when the sign-out request fails. The screen stays open, and nothing
 * else is changed here.
 */
package com.lanretec.ui.me;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.R;
import com.lanretec.util.ToastUtil;

class SignOutErrorListener implements Response.ErrorListener {
	private CommonActivity activity;

	SignOutErrorListener(CommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.show(activity, activity.getString(R.string.settings_request_failed));
	}
}
