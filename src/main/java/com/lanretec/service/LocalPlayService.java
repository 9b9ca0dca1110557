/*
 * Plays a local audio file through a public static MediaPlayer shared with LocalPlayActivity.
 * onCreate replaces any player left from an earlier instance, runs a LocalPlayTimerTask every
 * second and registers a LocalPlayStateReceiver for seven actions; those helpers receive this
 * service and reach the player through the methods here. New sources are loaded only in
 * reloadSource, which reads the path from LocalPlayActivity.currentPath; onPrepared then starts
 * playback and fills in the activity's seek bar, total-time text and play button. The end of a
 * track, a stop, and a repeat while playing all send the same completion broadcast.
 */
package com.lanretec.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.os.IBinder;

import com.lanretec.ui.LocalPlayActivity;
import com.lanretec.util.NetworkUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LocalPlayService extends Service implements OnCompletionListener, OnPreparedListener {
    /**
     * Public and static so code outside this service can reach the player without a service
     * reference; it is null before onCreate and after onDestroy.
     */
    public static MediaPlayer mediaPlayer;
    // Playback position remembered when paused at the current position
    static int savedPosition = 0;
    private Timer timer = new Timer();
    Handler handler = new LocalPlayHandler(this);

    private TimerTask timerTask = new LocalPlayTimerTask(this);
    private LocalPlayStateReceiver stateReceiver;

    /**
     * Restarts from the beginning of the path held in LocalPlayActivity.currentPath.
     * onPrepared starts playback once the player is ready.
     */
    static void reloadSource() {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(LocalPlayActivity.currentPath);
            // Playback does not begin here; onPrepared calls start once preparation finishes.
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void pausePlayback() {
        togglePlayback(false);
    }

    /**
     * Pauses if playing. Otherwise it starts only when startIfPaused is true, so pausePlayback never starts
     * sound, while playOrPause toggles.
     */
    static void togglePlayback(boolean startIfPaused) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            try {
                mediaPlayer.prepareAsync();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (startIfPaused) {
            mediaPlayer.start();
        }
    }

    final void sendCompletionBroadcast() {
        sendBroadcast(new Intent("mediaplayer_state_play_completion"));
    }

    void startPlayback() {
        // Restarts from the beginning of the current path rather than resuming.
        reloadSource();
    }

    void playOrPause() {
        togglePlayback(true);
    }

    /**
     * Pauses at the start rather than stopping, so the player stays prepared and a later start
     * plays the track from its beginning. The completion broadcast then tells listeners that
     * playback ended.
     */
    void stopPlayback() {
        mediaPlayer.pause();
        try {
            mediaPlayer.seekTo(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendCompletionBroadcast();
    }

    void repeatPlayback() {
        // While playing, jumping to 0 keeps the sound going without a reload, and the completion
        // broadcast still goes out; otherwise a full reload restarts the track through onPrepared.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(0);
            sendCompletionBroadcast();
        } else {
            reloadSource();
        }
    }

    void pauseAtCurrentPosition() {
        if (mediaPlayer.isPlaying()) {
            // The position is recorded in milliseconds, the unit getCurrentPosition returns, and
            // only when something is actually playing, so a call while paused keeps the earlier
            // value.
            savedPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        }
    }

    void resumeFromSavedPosition() {
        // A savedPosition of 0 skips the seek. No seek-complete listener is set on this player, so
        // the seek only moves the position and does not start sound by itself. The value is not
        // reset here, so a later call seeks to the same point again.
        if (savedPosition > 0) {
            mediaPlayer.seekTo(savedPosition);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        sendCompletionBroadcast();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Because mediaPlayer is static, a player from an earlier service instance can still be
        // here; it is released before the new one replaces it.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Both listeners are this service: completion sends the completion broadcast, and prepared
        // starts playback.
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);

        timer.schedule(timerTask, 0, 1000);// 延迟0ms执行，间隔1000ms执行一次

        stateReceiver = new LocalPlayStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mediaplayer_state_play");
        intentFilter.addAction("mediaplayer_state_pause");
        intentFilter.addAction("mediaplayer_state_stop");
        intentFilter.addAction("mediaplayer_state_repeat");
        intentFilter.addAction("mediaplayer_state_iscoming");
        intentFilter.addAction("mediaplayer_state_isdown");
        intentFilter.addAction("protect_eye_to_pause");
        registerReceiver(stateReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (stateReceiver != null) {
            unregisterReceiver(stateReceiver);
        }
        // Cancelling the timer discards the scheduled LocalPlayTimerTask, so it stops running once
        // the player is released.
        timer.cancel();
    }

    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        // Starts the callback's own player argument, which is the same object as the static field
        // set up in onCreate.
        mediaplayer.start();

        // Duration is in milliseconds, so the seek bar runs in milliseconds, while the text gets
        // whole seconds; for example, 185000 ms becomes 185 passed to formatTime.
        LocalPlayActivity.seekBar.setMax(mediaPlayer.getDuration());
        LocalPlayActivity.totalTimeText.setText(NetworkUtils.formatTime(mediaPlayer.getDuration() / 1000));
        // The play button is enabled only after a source has been prepared.
        LocalPlayActivity.playPauseButton.setEnabled(true);
    }
}
