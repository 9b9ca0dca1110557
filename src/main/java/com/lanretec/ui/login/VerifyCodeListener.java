/*
 * Shows the server's message for every answer to a code request. A code other than 1 stops the
 * countdown early, so another code can be asked for.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;
import com.lanretec.R;
import com.lanretec.util.MessageUtil;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeListener implements Response.Listener<String> {
	private final PerfectLoginActivity activity;

	VerifyCodeListener(PerfectLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			MessageUtil.show(activity, json.getString("info"));
			if (json.getInt("code") != 1) {
				VerifyCodeErrorListener.stopCountDown(activity);
			}
		} catch (JSONException e) {
			// An unparsable answer shows the failure text but leaves the countdown running.
			MessageUtil.show(activity, activity.getString(R.string.login_failed));
		}
	}
}
