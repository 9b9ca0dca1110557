/*
 * Shows the activity's first page, but only once its fragments list has been set.
 */
package com.lanretec.ui.dian;

class ShowFirstPageTask implements Runnable {
	private final DianActivity activity;

	ShowFirstPageTask(DianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.fragments != null) {
			activity.showPage(0);
		}
	}
}
