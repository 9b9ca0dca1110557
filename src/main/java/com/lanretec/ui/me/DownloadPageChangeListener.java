/*
 * Each page selection, by swipe or from code, sends the broadcast "action_goback_key" from the
 * download screen; the page index itself is not used.
 */
package com.lanretec.ui.me;

import android.content.Intent;
import android.support.v4.view.ViewPager;

/** Turning the page ends the delete mode of the download tabs. */
class DownloadPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private MyDownloadActivity activity;

	DownloadPageChangeListener(MyDownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.sendBroadcast(new Intent("action_goback_key"));
	}
}
