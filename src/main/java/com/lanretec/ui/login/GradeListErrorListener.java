/*
 * Any network failure of the grade list shows the generic login-failed message.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.R;
import com.lanretec.util.MessageUtil;

class GradeListErrorListener implements Response.ErrorListener {
	private final PerfectLoginActivity activity;

	GradeListErrorListener(PerfectLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		MessageUtil.show(activity, activity.getString(R.string.login_failed));
	}
}
