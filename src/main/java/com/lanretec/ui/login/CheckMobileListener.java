/*
 * Checks the number's lookup answer: code 1 goes on to loginWithMobile, any other code shows the
 * server's info text.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;
import com.lanretec.R;
import com.lanretec.util.MessageUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** A registered number goes on to the password login. */
class CheckMobileListener implements Response.Listener<String> {
	private final MobileLoginActivity activity;
	private final String mobile;

	CheckMobileListener(MobileLoginActivity activity, String mobile) {
		this.activity = activity;
		// The number is captured when the request is made, so it is the one that was checked.
		this.mobile = mobile;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("code") == 1) {
				// The password is read from the input now, when the answer arrives, not when the
				// check was sent.
				MobileLoginActivity.loginWithMobile(activity, mobile,
						activity.passwordInput.getText().toString());
			} else {
				MessageUtil.show(activity, json.getString("info"));
			}
		} catch (JSONException e) {
			// Reached when the body is not JSON or lacks code or info; the user sees the generic
			// failure.
			MessageUtil.show(activity, activity.getString(R.string.login_failed));
		}
	}
}
