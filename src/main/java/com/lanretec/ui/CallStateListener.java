/*
 * Watches the phone's call state and forwards two of its states as LocalPlayActivity broadcasts,
 * which LocalPlayService's receiver acts on.
 */
package com.lanretec.ui;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/** A ringing phone pauses the chapter; hanging up takes it back to where it was. */
class CallStateListener extends PhoneStateListener {
	private final LocalPlayActivity activity;

	CallStateListener(LocalPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			LocalPlayActivity.broadcastAction(activity, "mediaplayer_state_iscoming");
		} else if (state == TelephonyManager.CALL_STATE_IDLE) {
			LocalPlayActivity.broadcastAction(activity, "mediaplayer_state_isdown");
		}
	}
}
