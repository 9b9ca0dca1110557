/*
 * Writes the remaining seconds into the logout screen's phoneText on each tick and clears the text
 * when the count ends.
 */
package com.lanretec.ui.me;

import android.os.CountDownTimer;

/** Shows the seconds left before a code may be asked again. */
class VerificationCodeCountDownTimer extends CountDownTimer {
	private final LogoutActivity activity;

	VerificationCodeCountDownTimer(LogoutActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division rounds down, so 59,400 ms left shows as "59s".
		activity.phoneText.setText(millisUntilFinished / 1000 + "s");
	}

	@Override
	public void onFinish() {
		activity.phoneText.setText("");
	}
}
