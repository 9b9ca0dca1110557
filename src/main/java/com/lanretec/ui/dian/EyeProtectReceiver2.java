package com.lanretec.ui.dian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The eye-protection time is up: playback pauses. */
class EyeProtectReceiver2 extends BroadcastReceiver {
	private final LocalDianActivity activity;

	EyeProtectReceiver2(LocalDianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.pausePlayback();
	}
}
