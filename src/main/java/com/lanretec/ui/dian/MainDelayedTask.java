/*
 * Holds the MainActivity that is passed to startProtectEyeTimer when the posted runnable runs.
 */
package com.lanretec.ui.dian;

/** Starts the protect-eye timer a while after the main screen opens. */
final class MainDelayedTask implements Runnable {
	private final MainActivity activity;

	MainDelayedTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MainActivity.startProtectEyeTimer(activity);
	}
}
