/*
 * Starts the current page's playback for a LocalDianActivity once its audio is ready, holding the
 * activity directly.
 */
package com.lanretec.ui.dian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The page audio is ready: in continuous play, and in A-B repeat once B is set, the page starts
 * from its first hotspot (from A on A's page).
 */
class PlayCompleteReceiver extends BroadcastReceiver {
	private final LocalDianActivity activity;

	PlayCompleteReceiver(LocalDianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LocalDianActivity a = activity;
		// Requires playback on, pausedPosition at -1 and at least one segment; repeat mode also
		// needs loopEnd set.
		if (a.isPlaying && a.pausedPosition == -1 && !a.segments.isEmpty()
				&& (a.playAll || a.repeatMode && a.loopEnd != null)) {
			// With loopStartIndex 2, page 2 starts at loopStart and any other page at segment 0.
			a.playSegment(a.repeatMode && a.currentPosition == a.loopStartIndex ? a.loopStart : a.segments.get(0));
		}
	}
}
