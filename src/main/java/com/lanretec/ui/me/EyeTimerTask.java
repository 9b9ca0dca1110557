/*
 * Each Timer tick posts its work to the UI thread, because the views and the countdown field are
 * changed there.
 */
package com.lanretec.ui.me;

import com.lanretec.R;

import java.util.TimerTask;

/** Counts the rest down once a second; at zero a tap on the screen may close it. */
class EyeTimerTask extends TimerTask {
	private ProtectEyeActivity activity;

	EyeTimerTask(ProtectEyeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity.countdownSeconds > 0) {
					// The post-decrement shows the value and then lowers it: starting from 3, the
					// ticks show 3, 2 and 1, and the fourth tick ends the count.
					activity.countdownText.setText(String.valueOf(activity.countdownSeconds--));
				} else {
					activity.countdownText.setText(activity.getString(R.string.settings_rest_over));
					activity.protectEyeLayout.setEnabled(true);
					cancel();
				}
			}
		});
	}
}
