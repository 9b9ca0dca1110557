/*
 * Tap handler that asks PerfectLoginActivity.sendVerifyCode to request a verification code for the
 * screen's number.
 */
package com.lanretec.ui.login;

import android.view.View;

/** The button of the code row: sends a verification code to the number. */
class SendCodeClickListener implements View.OnClickListener {
	private final PerfectLoginActivity activity;

	SendCodeClickListener(PerfectLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PerfectLoginActivity.sendVerifyCode(activity);
	}
}
