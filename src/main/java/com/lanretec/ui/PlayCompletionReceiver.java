/*
 * Each broadcast first resets playback through LocalPlayActivity, then reads the
 * "mediaplayer_repeat" preference, which defaults to false when unset.
 */
package com.lanretec.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanretec.util.NetworkUtils;

/** A finished chapter plays again in repeat mode, otherwise the next one follows. */
class PlayCompletionReceiver extends BroadcastReceiver {
	private final LocalPlayActivity activity;

	PlayCompletionReceiver(LocalPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LocalPlayActivity.resetPlayback(activity);
		if ((Boolean) NetworkUtils.getPreference(activity, "mediaplayer_repeat", false)) {
			LocalPlayActivity.broadcastAction(activity, "mediaplayer_state_repeat");
			// The flag is set before updatePlaybackButtons, so the buttons are drawn from the new
			// playing state.
			activity.isPlaying = true;
			activity.updatePlaybackButtons();
		} else {
			activity.playNext();
		}
	}
}
