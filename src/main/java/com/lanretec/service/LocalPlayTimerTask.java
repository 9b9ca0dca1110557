/*
 * Polls on the Timer thread and passes the view update to the service's handler as an empty
 * message, since Android views must not be touched from this thread.
 */
package com.lanretec.service;

import android.media.MediaPlayer;

import com.lanretec.ui.LocalPlayActivity;

import java.util.TimerTask;

/** Once a second while playing, unless the seek bar is being dragged. */
class LocalPlayTimerTask extends TimerTask {
	private final LocalPlayService service;

	LocalPlayTimerTask(LocalPlayService service) {
		this.service = service;
	}

	@Override
	public void run() {
		MediaPlayer player = LocalPlayService.mediaPlayer;
		// Skipped while the bar is pressed, so a tick does not move it from under the user's
		// finger.
		if (player != null && player.isPlaying() && !LocalPlayActivity.seekBar.isPressed()) {
			service.handler.sendEmptyMessage(0);
		}
	}
}
