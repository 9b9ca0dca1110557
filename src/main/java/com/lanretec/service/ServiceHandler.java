/*
 * Receives ProgressTimerTask's ticks for LocalDianPlayService and broadcasts
 * "action_seekbar_update" with the position only while the player exists and plays.
 */
package com.lanretec.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/** Reports the playing position (milliseconds) so the screen can stop at the segment's end. */
class ServiceHandler extends Handler {
	private final LocalDianPlayService service;

	ServiceHandler(LocalDianPlayService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		// A null or paused player sends nothing, so the screen keeps its last position.
		if (service.player != null && service.player.isPlaying()) {
			service.sendBroadcast(new Intent("action_seekbar_update").putExtra("position",
					service.player.getCurrentPosition()));
		}
	}
}
