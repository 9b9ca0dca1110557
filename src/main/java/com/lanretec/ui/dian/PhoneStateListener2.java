package com.lanretec.ui.dian;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/** A ringing phone pauses the point-reading audio. */
class PhoneStateListener2 extends PhoneStateListener {
	private final LocalDianActivity activity;

	PhoneStateListener2(LocalDianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			activity.pausePlayback();
		}
	}
}
