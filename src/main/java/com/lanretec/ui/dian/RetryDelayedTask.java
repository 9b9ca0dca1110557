/*
 * Calls nextPage on the DianActivity when run, unless its fragments list has become null by then.
 */
package com.lanretec.ui.dian;

/** Moves on past a page without hotspots. */
class RetryDelayedTask implements Runnable {
	private final DianActivity activity;

	RetryDelayedTask(DianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.fragments != null) {
			activity.nextPage();
		}
	}
}
