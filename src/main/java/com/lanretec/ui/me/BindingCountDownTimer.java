/*
 * Drives the resend delay on the bind-number screen. The button and text swap is repeated on every
 * tick, so a stray visibility change is undone within one interval.
 */
package com.lanretec.ui.me;

import android.os.CountDownTimer;
import android.view.View;

/** Shows the seconds left in place of the send button until a code may be asked again. */
class BindingCountDownTimer extends CountDownTimer {
	private final BindingMobileActivity activity;

	BindingCountDownTimer(BindingMobileActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeButton.setVisibility(View.GONE);
		activity.countDownText.setVisibility(View.VISIBLE);
		// Integer division drops the remainder; for example, 59,500 ms left shows 59s.
		activity.countDownText.setText(millisUntilFinished / 1000 + "s");
	}

	@Override
	public void onFinish() {
		activity.countDownText.setVisibility(View.GONE);
		activity.sendCodeButton.setVisibility(View.VISIBLE);
	}
}
