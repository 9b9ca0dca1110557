/*
 * Maps seven broadcast actions to LocalPlayService calls, among them the pause and resume pair
 * sent for phone calls and the pause sent by eye protection; unknown actions do nothing.
 */
package com.lanretec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LocalPlayStateReceiver extends BroadcastReceiver {
	private final LocalPlayService service;

	LocalPlayStateReceiver(LocalPlayService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("mediaplayer_state_play".equals(action)) {
			service.startPlayback();
		} else if ("mediaplayer_state_pause".equals(action)) {
			service.playOrPause();
		} else if ("mediaplayer_state_stop".equals(action)) {
			service.stopPlayback();
		} else if ("mediaplayer_state_repeat".equals(action)) {
			service.repeatPlayback();
		} else if ("mediaplayer_state_iscoming".equals(action)) {
			// Sent when the phone rings; its partner below is sent when the call state returns to
			// idle.
			service.pauseAtCurrentPosition();
		} else if ("mediaplayer_state_isdown".equals(action)) {
			service.resumeFromSavedPosition();
		} else if ("protect_eye_to_pause".equals(action)) {
			service.pausePlayback();
		}
	}
}
