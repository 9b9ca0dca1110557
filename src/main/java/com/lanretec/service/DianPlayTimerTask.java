/*
 * Runs on a Timer thread, reads the service's player field directly and broadcasts
 * "action_seekbar_update" with the current position while the player is playing.
 */
package com.lanretec.service;

import android.content.Intent;
import android.media.MediaPlayer;

import java.util.TimerTask;

/** Reports the playing position (milliseconds) so the screen can stop at the sentence's end. */
class DianPlayTimerTask extends TimerTask {
	private final DianPlayService service;

	DianPlayTimerTask(DianPlayService service) {
		this.service = service;
	}

	@Override
	public void run() {
		MediaPlayer player = service.mediaPlayer;
		// A null or paused player sends nothing, so ticks between tracks are silent.
		if (player != null && player.isPlaying()) {
			service.sendBroadcast(new Intent("action_seekbar_update").putExtra("position", player.getCurrentPosition()));
		}
	}
}
