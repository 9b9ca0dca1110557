/*
 * Turns four broadcast actions into calls on DianPlayService: play seeks, pause pauses, prepare
 * loads a new URL and repeat play resumes; any other action is ignored.
 */
package com.lanretec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DianStateReceiver extends BroadcastReceiver {
	private final DianPlayService service;

	DianStateReceiver(DianPlayService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("dian_mediaplayer_state_play".equals(action)) {
			// The position is read under the key "postion" exactly, with 0 as the default, so a
			// sender using any other key makes this seek to 0.
			service.seekTo(intent.getIntExtra("postion", 0));
		} else if ("dian_mediaplayer_state_pause".equals(action)) {
			service.pausePlayback();
		} else if ("dian_mediaplayer_state_prepare".equals(action)) {
			service.playSource(intent.getStringExtra("url"));
		} else if ("dian_mediaplayer_state_repeat_play".equals(action)) {
			service.resumePlayback();
		}
	}
}
