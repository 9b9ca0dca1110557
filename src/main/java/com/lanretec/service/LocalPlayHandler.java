/*
 * Updates LocalPlayActivity's static seek bar and time label from LocalPlayService's static player
 * each time a message arrives; the service argument is not kept.
 */
package com.lanretec.service;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.lanretec.ui.LocalPlayActivity;
import com.lanretec.util.NetworkUtils;

/** Shows the playing position on the player screen. */
class LocalPlayHandler extends Handler {

	LocalPlayHandler(LocalPlayService service) {
	}

	@Override
	public void handleMessage(Message msg) {
		MediaPlayer player = LocalPlayService.mediaPlayer;
		if (player != null) {
			int position = player.getCurrentPosition();
			LocalPlayActivity.seekBar.setProgress(position);
			// The bar takes milliseconds while the label takes whole seconds: a position of 75300
			// ms shows as formatTime(75).
			LocalPlayActivity.currentTimeText.setText(NetworkUtils.formatTime(position / 1000));
		}
	}
}
