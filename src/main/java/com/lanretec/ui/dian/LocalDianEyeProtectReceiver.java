/*
 * Holds its activity from the constructor and pauses it on any broadcast received, without
 * checking the receiving context or the intent.
 */
package com.lanretec.ui.dian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The eye-protection time is up: playback pauses. */
class LocalDianEyeProtectReceiver extends BroadcastReceiver {
	private final LocalDianActivity activity;

	LocalDianEyeProtectReceiver(LocalDianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.pausePlayback();
	}
}
