/*
 * Handles position broadcasts for the receiving DianActivity, reading and changing its playback
 * fields; other contexts are ignored.
 */
package com.lanretec.ui.dian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The player's position passed the end of the sentence: a single sentence stops there, continuous
 * play goes on to the next hotspot or page, and repeat play goes back from the end mark to the
 * start mark.
 */
class SeekBarReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!(context instanceof DianActivity)) {
			return;
		}
		DianActivity a = (DianActivity) context;
		// Nothing happens without a current hotspot, with no end time set, or before the position
		// reaches endTime; a missing position extra counts as 0.
		if (a.currentHotspot == null || a.endTime <= 0 || intent.getIntExtra("position", 0) < a.endTime) {
			return;
		}
		// Cleared first so later position broadcasts do not handle the same end again.
		a.endTime = 0;
		if (!a.autoPlaying && !a.repeating) {
			context.sendBroadcast(new Intent("dian_mediaplayer_state_pause"));
		} else if (a.repeating && a.currentHotspot == a.secondMarked) {
			// On the start mark's page, firstMarked plays at once; elsewhere the pager turns back
			// to that page, and playback resumes from firstMarked once its audio is ready.
			if (a.currentIndex == a.firstMarkedIndex) {
				a.playHotspot(a.firstMarked);
			} else {
				a.viewPager.setCurrentItem(a.firstMarkedIndex);
			}
		} else {
			// indexOf gives -1 for a hotspot not in the list, so next is 0 and goes to the next
			// page; with 3 hotspots, hotspot 2 leads to 3 and hotspot 3 to the next page.
			int next = a.hotspots.indexOf(a.currentHotspot) + 1;
			if (next > 0 && next < a.hotspots.size()) {
				a.playHotspot(a.hotspots.get(next));
			} else {
				a.nextPage();
			}
		}
	}
}
