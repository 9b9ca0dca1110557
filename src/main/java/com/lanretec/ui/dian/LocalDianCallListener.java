/*
 * Phone-state listener bound to one LocalDianActivity: only the ringing state pauses playback, and
 * off-hook or idle do nothing, so audio is not resumed after the call.
 */
package com.lanretec.ui.dian;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/** A ringing phone pauses the point-reading audio. */
class LocalDianCallListener extends PhoneStateListener {
	private final LocalDianActivity activity;

	LocalDianCallListener(LocalDianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			activity.pausePlayback();
		}
	}
}
