/*
 * Only the activity's state changes here: isPlaying becomes false and the buttons are redrawn from
 * it, while the player itself is not called.
 */
package com.lanretec.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The eye-protection time is up: the service pauses, and the buttons show it. */
class ProtectEyeReceiver extends BroadcastReceiver {
	private final LocalPlayActivity activity;

	ProtectEyeReceiver(LocalPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.isPlaying = false;
		activity.updatePlaybackButtons();
	}
}
