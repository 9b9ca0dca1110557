/*
 * Runs a MediaPlayer inside a started service (onBind returns null) and drives it through
 * broadcasts. onCreate builds the player, runs a DianPlayTimerTask every 500 ms and registers a
 * DianStateReceiver for four actions; both helpers receive this service, and the package-private
 * methods here give them control of the player. Playback takes two steps: playSource prepares
 * asynchronously and onPrepared only broadcasts a ready action, then sound starts when a later
 * seekTo completes, because onSeekComplete calls start. onDestroy releases the player, unregisters
 * the receiver and cancels the timer.
 */
package com.lanretec.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class DianPlayService extends Service implements
        OnPreparedListener, OnSeekCompleteListener {
    MediaPlayer mediaPlayer;
    private Timer timer = new Timer();
    private TimerTask timerTask = new DianPlayTimerTask(this);
    private DianStateReceiver stateReceiver;

    /**
     * Besides moving the position, this is what begins playback: onSeekComplete starts the player
     * once the seek finishes, even if it was paused.
     */
    void seekTo(int position) {
        mediaPlayer.seekTo(position);
    }

    // Stops any current playback and prepares the given source asynchronously
    void playSource(String path) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // reset returns the player to its idle state, which setDataSource needs whatever state
            // the previous source left it in.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void pausePlayback() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    void resumePlayback() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        // The stream type must be set before the source is prepared to take effect.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);

        timer.schedule(timerTask, 0, 500);// 延迟0ms执行，间隔500ms执行一次

        stateReceiver = new DianStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("dian_mediaplayer_state_play");
        intentFilter.addAction("dian_mediaplayer_state_pause");
        intentFilter.addAction("dian_mediaplayer_state_prepare");
        intentFilter.addAction("dian_mediaplayer_state_repeat_play");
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

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Does not start playback; starting is left to a later seekTo, whose completion calls
        // start.
        sendBroadcast(new Intent("dian_mediaplayer_state_complete"));
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
