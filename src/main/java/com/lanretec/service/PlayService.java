/*
 * Plays one audio URL, read from PlayActivity.music_url, through a shared static MediaPlayer, and
 * is driven by broadcast actions that it registers in onCreate. A timer task runs once a second
 * and posts a message to a Handler, which copies the player position into PlayActivity's static
 * seek bar and time label unless the bar is being pressed. Playback starts asynchronously: play()
 * resets the player and prepares the URL, and onPrepared starts playback and sets the seek bar
 * maximum and the total time. Stop, a rewind by repeat and track completion each send a
 * "mediaplayer_state_play_completion" broadcast for the UI. onDestroy releases the player,
 * unregisters the receiver and cancels the timer.
 */
package com.lanretec.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.lanretec.ui.PlayActivity;
import com.lanretec.util.CommonMethod;

import java.util.Timer;
import java.util.TimerTask;

public class PlayService extends Service implements OnPreparedListener, OnCompletionListener {
	/**
	 * Public and static, so it outlives a single service instance; onCreate releases any leftover
	 * player before it creates a new one.
	 */
	public static MediaPlayer mMediaPlayer;
	/**
	 * Holds a position in milliseconds that callIsComing saves and callIsDown reads; because it is
	 * static, it keeps its value across service instances.
	 */
	private static int mPlayPosition = 0;

	private MediaPlayerReceiver mediaPlayerReceiver;
	private Timer mTimer = new Timer();
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				int position = mMediaPlayer.getCurrentPosition();
				if (position > 0) {
					PlayActivity.mSeekBar.setProgress(position);
					// The position is in milliseconds, so dividing by 1000 gives whole seconds:
					// 125400 ms becomes 125 before ConvertSec2Minute formats it.
					PlayActivity.mTextCurTime.setText(CommonMethod.ConvertSec2Minute(position / 1000));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	};
	private TimerTask mTimerTask = new TimerTask() {

		@Override
		public void run() {
			try {
				if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
					// Skips the update while the user holds the seek bar, so the timer does not
					// move the thumb under the user's finger.
					if (PlayActivity.mSeekBar.isPressed()) {
						return;
					}
					// This runs on the timer thread, so the view updates are handed to mHandler
					// instead of being done here.
					mHandler.sendEmptyMessage(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();

		if (null != mMediaPlayer) {
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mMediaPlayer.setOnCompletionListener(this);
		mMediaPlayer.setOnPreparedListener(this);
		// The first tick runs immediately and then every 1000 ms for the life of the service.
		mTimer.schedule(mTimerTask, 0, 1000);

		mediaPlayerReceiver = new MediaPlayerReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("mediaplayer_state_play");
		intentFilter.addAction("mediaplayer_state_pause");
		intentFilter.addAction("mediaplayer_state_stop");
		intentFilter.addAction("mediaplayer_state_repeat");
		intentFilter.addAction("mediaplayer_state_iscoming");
		intentFilter.addAction("mediaplayer_state_isdown");
		registerReceiver(mediaPlayerReceiver, intentFilter);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (null != mMediaPlayer) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		if (null != mediaPlayerReceiver) {
			unregisterReceiver(mediaPlayerReceiver);
		}
		mTimer.cancel();
	}

	// 播放歌曲
	private void play() {
		try {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
			}
			// reset returns the player to the idle state, which is needed before setDataSource can
			// be called again.
			mMediaPlayer.reset();

			String url = PlayActivity.music_url;
			mMediaPlayer.setDataSource(url);
			// Returns at once; playback begins only when onPrepared is called.
			mMediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 暂停or恢复歌曲
	private void pause() {
		// The same action both pauses and resumes, depending on whether the player is playing now.
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
		} else {
			mMediaPlayer.start();
		}
	}

	// 停止歌曲
	private void stop() {
		// Paused at the start rather than stopped, so the player stays prepared and a later pause
		// action can start it again.
		mMediaPlayer.pause();
		mMediaPlayer.seekTo(0);
		sendUpdateUIBroadcast();
	}

	// 重新播放歌曲
	private void repeat() {
		// While playing, it only rewinds; otherwise it prepares the URL again from scratch through
		// play().
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.seekTo(0);
			sendUpdateUIBroadcast();
		} else {
			play();
		}
	}

	// 来电处理
	private void callIsComing() {
		if (mMediaPlayer.isPlaying()) {
			// The position is saved only while music plays, so a second incoming call during the
			// pause does not overwrite it.
			mPlayPosition = mMediaPlayer.getCurrentPosition();
			mMediaPlayer.pause();
		}
	}

	// 挂机处理
	private void callIsDown() {
		if (mPlayPosition > 0) {
			// Seeks back to the saved position without starting playback, and leaves mPlayPosition
			// set.
			mMediaPlayer.seekTo(mPlayPosition);
		}
	}

	@Override
	public void onPrepared(MediaPlayer arg0) {
		arg0.start();
		// The duration in milliseconds becomes the seek bar maximum, which matches the millisecond
		// progress that the handler sets.
		PlayActivity.mSeekBar.setMax(mMediaPlayer.getDuration());
		PlayActivity.mTextTotalTime.setText(CommonMethod.ConvertSec2Minute(mMediaPlayer.getDuration() / 1000));
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		sendUpdateUIBroadcast();
	}

	// 发送广播消息
	private void sendUpdateUIBroadcast() {
		// 发出更新状态的广播
		Intent playIntent = new Intent("mediaplayer_state_play_completion");
		sendBroadcast(playIntent);
	}

	// 接收广播的内部类
	private class MediaPlayerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("mediaplayer_state_play".equals(action)) {
				play();
			} else if ("mediaplayer_state_pause".equals(action)) {
				pause();
			} else if ("mediaplayer_state_stop".equals(action)) {
				stop();
			} else if ("mediaplayer_state_repeat".equals(action)) {
				repeat();
			} else if ("mediaplayer_state_iscoming".equals(action)) {
				callIsComing();
			} else if ("mediaplayer_state_isdown".equals(action)) {
				callIsDown();
			}
		}
	}
}
