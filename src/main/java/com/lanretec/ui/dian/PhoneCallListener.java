/*
 * Holds no activity; on ringing it sends the pause broadcast through the application instance, so
 * every receiver registered for that action pauses.
 */
package com.lanretec.ui.dian;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.lanretec.ui.MyApplication;

/** A ringing phone pauses the point-reading audio. */
class PhoneCallListener extends PhoneStateListener {

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			MyApplication.getInstance().sendBroadcast(new Intent("dian_mediaplayer_state_pause"));
		}
	}
}
