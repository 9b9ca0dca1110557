/*
 * Starts the current page's playback when its audio is ready, reading all state directly from the
 * registering DianActivity.
 */
package com.lanretec.ui.dian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The page audio is ready: in continuous play, and in repeat play once both marks are set, the
 * page starts from its first hotspot (from the start mark on the start page). The receiving
 * context is the activity that registered it.
 */
class CompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other receiving context is ignored, since every field used below belongs to
		// DianActivity.
		if (!(context instanceof DianActivity)) {
			return;
		}
		DianActivity a = (DianActivity) context;
		// Acts only while playing with playingIndex at -1 and at least one hotspot; repeat mode
		// also needs secondMarked set.
		if (a.playing && a.playingIndex == -1 && !a.hotspots.isEmpty()
				&& (a.autoPlaying || a.repeating && a.secondMarked != null)) {
			// Example: repeating with firstMarkedIndex 3 on page 3 plays firstMarked; on any other
			// page hotspot 0 plays.
			a.playHotspot(a.repeating && a.currentIndex == a.firstMarkedIndex ? a.firstMarked : a.hotspots.get(0));
		}
	}
}
