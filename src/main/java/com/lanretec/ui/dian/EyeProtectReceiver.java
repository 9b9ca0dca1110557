/*
 * Acts only when the receiving context is a DianActivity, casting it to call pausePlayback;
 * broadcasts to other contexts are ignored.
 */
package com.lanretec.ui.dian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The eye-protection time is up: playback pauses. */
class EyeProtectReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (context instanceof DianActivity) {
			((DianActivity) context).pausePlayback();
		}
	}
}
