/*
 * Plays local read-along audio in a started service that is driven entirely by broadcasts.
 * onCreate builds one MediaPlayer on the music stream, starts a one-second timer task and
 * registers a receiver for four actions: prepare loads a path asynchronously, play and pause
 * toggle playback, and repeat restarts from zero. When preparation finishes, onPrepared broadcasts
 * the duration back. onDestroy releases the player, unregisters the receiver and cancels the
 * timer.
 */
package com.lanretec.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 点读本地媒体播放
 * 
 */
public class LocalDianPlayService extends Service implements
		MediaPlayer.OnPreparedListener {

	MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so control comes only through the registered
		// broadcasts.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		if (player != null) {
			player.reset();
			player.release();
			player = null;
		}

		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnPreparedListener(this);

		// The timer and task fields are set at construction, before onCreate runs, so they already
		// exist here; the task runs at once and then every 1000 ms.
		timer.schedule(progressTask, 0L, 1000L);
		stateReceiver = new PlayerStateReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("dian_mediaplayer_state_play");
		filter.addAction("dian_mediaplayer_state_pause");
		filter.addAction("dian_mediaplayer_state_prepare");
		filter.addAction("dian_mediaplayer_state_repeat_play");
		registerReceiver(stateReceiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}

		if (stateReceiver != null) {
			unregisterReceiver(stateReceiver);
		}
		timer.cancel();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Tells listeners the source is ready, with its length in milliseconds under "dur";
		// playback does not start here, so a separate play broadcast is needed.
		Intent intent = new Intent("dian_mediaplayer_state_complete");
		intent.putExtra("dur", player.getDuration());
		sendBroadcast(intent);
	}

	private Timer timer = new Timer();
	Handler handler = new ServiceHandler(this);
	private TimerTask progressTask = new ProgressTimerTask(this);

	private void seekAndStart(int position) {
		player.seekTo(position);
		player.start();
	}

	// Stops any current playback and prepares the given source asynchronously;
	// onPrepared reports the duration once ready.
	private void preparePlayer(String path) {
		try {
			if (player.isPlaying()) {
				player.stop();
			}
			// Resetting returns the player to the idle state, which setDataSource requires after
			// any earlier source.
			player.reset();
			player.setDataSource(path);
			player.prepareAsync();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void pausePlayer() {
		if (player.isPlaying()) {
			player.pause();
		}
	}

	private void startPlayer() {
		if (!player.isPlaying()) {
			player.start();
		}
	}

	private class PlayerStateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			switch (intent.getAction()) {
			case "dian_mediaplayer_state_play":
				startPlayer();
				break;
			case "dian_mediaplayer_state_pause":
				pausePlayer();
				break;
			case "dian_mediaplayer_state_prepare":
				preparePlayer(intent.getStringExtra("url"));
				break;
			case "dian_mediaplayer_state_repeat_play":
				seekAndStart(0);
				break;
			}
		}

	}

	private PlayerStateReceiver stateReceiver;

}
