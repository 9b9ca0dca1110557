/*
 * Counts down on the code-sending screen, keeping the send button disabled and showing the seconds
 * left until it finishes.
 */
package com.lanretec.ui.login;

import android.os.CountDownTimer;

import com.lanretec.R;

/** Shows the seconds left on the code button, which is off until they run out. */
class CodeCountDownTimer extends CountDownTimer {
	private final PerfectLoginActivity activity;

	CodeCountDownTimer(PerfectLoginActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Disabled on every tick, so the button stays off for the whole countdown.
		activity.sendCodeButton.setEnabled(false);
		// Integer division rounds down: 59,999 ms left shows 59.
		activity.countDownText.setText(activity.getString(R.string.login_code_wait, millisUntilFinished / 1000));
	}

	@Override
	public void onFinish() {
		// On finish the button is enabled again and its text restored.
		activity.sendCodeButton.setEnabled(true);
		activity.countDownText.setText(R.string.login_get_code);
	}
}
