/*
 * Handles position broadcasts for a LocalDianActivity, reading and changing its playback fields
 * directly.
 */
package com.lanretec.ui.dian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The player's position passed the end of the segment: a single segment stops there, continuous
 * play goes on to the next hotspot or page, and A-B repeat goes back from B to A.
 */
class LocalDianSeekBarReceiver extends BroadcastReceiver {
	private final LocalDianActivity activity;

	LocalDianSeekBarReceiver(LocalDianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LocalDianActivity a = activity;
		// Nothing happens without a current segment, with no end set, or before the position
		// reaches endMillis; a missing position extra counts as 0.
		if (a.currentSegment == null || a.endMillis <= 0 || intent.getIntExtra("position", 0) < a.endMillis) {
			return;
		}
		// Cleared first so later position broadcasts do not handle the same end again.
		a.endMillis = 0;
		if (!a.playAll && !a.repeatMode) {
			context.sendBroadcast(new Intent("dian_mediaplayer_state_pause"));
		} else if (a.repeatMode && a.currentSegment == a.loopEnd) {
			// On A's page, A plays at once; elsewhere the pager turns back to A's page, and
			// playback there resumes from A once its audio is ready.
			if (a.currentPosition == a.loopStartIndex) {
				a.playSegment(a.loopStart);
			} else {
				a.pager.setCurrentItem(a.loopStartIndex);
			}
		} else {
			// indexOf gives -1 for a segment not in the list, so next is 0 and goes to the next
			// page; with 3 segments, segment 2 leads to 3 and segment 3 to the next page.
			int next = a.segments.indexOf(a.currentSegment) + 1;
			if (next > 0 && next < a.segments.size()) {
				a.playSegment(a.segments.get(next));
			} else {
				a.goNextPage();
			}
		}
	}
}
