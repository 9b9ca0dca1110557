/*
 * Handles a failed code request. The countdown is stopped so that the user can ask again, and then
 * the failure message is shown.
 */
package com.lanretec.ui.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanretec.R;
import com.lanretec.util.MessageUtil;

class VerifyCodeErrorListener implements Response.ErrorListener {
	private final PerfectLoginActivity activity;

	VerifyCodeErrorListener(PerfectLoginActivity activity) {
		this.activity = activity;
	}

	/** Lets the code be asked for again at once. */
	static void stopCountDown(PerfectLoginActivity activity) {
		activity.countDownTimer.cancel();
		// CountDownTimer.cancel does not run onFinish, so onFinish is called by hand to carry out
		// the timer's end-of-countdown work at once.
		activity.countDownTimer.onFinish();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		stopCountDown(activity);
		MessageUtil.show(activity, activity.getString(R.string.login_failed));
	}
}
