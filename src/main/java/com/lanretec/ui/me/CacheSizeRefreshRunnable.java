/*
 * Wraps SettingActivity.updateCacheSize in a Runnable so that it can be posted or run later.
 */
package com.lanretec.ui.me;

class CacheSizeRefreshRunnable implements Runnable {
	private SettingActivity activity;

	CacheSizeRefreshRunnable(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateCacheSize();
	}
}
