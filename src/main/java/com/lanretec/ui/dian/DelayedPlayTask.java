/*
 * Advances the LocalDianActivity to its next page when run, and does nothing if fragments has
 * become null by then.
 */
package com.lanretec.ui.dian;

/** Moves on past a page without hotspots. */
class DelayedPlayTask implements Runnable {
	private final LocalDianActivity activity;

	DelayedPlayTask(LocalDianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.fragments != null) {
			activity.goNextPage();
		}
	}
}
