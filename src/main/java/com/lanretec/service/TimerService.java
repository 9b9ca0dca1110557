/*
 * Holds state for an eye-protection timer: a Timer, two counters, the current ProtectEyeTimerTask,
 * and a TimerStateReceiver, registered for start and end actions, that receives this service.
 * onDestroy unregisters the receiver and cancels both the task and the timer.
 */
package com.lanretec.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class TimerService extends Service {
    Timer timer = new Timer();
    int elapsedCount = 0;
    int totalCount = 0;
    TimerTask timerTask;
    private TimerStateReceiver stateReceiver;

    void clearTimerTask() {
        // Drops the reference without cancelling the task.
        timerTask = null;
    }

    public final void scheduleTimerTask() {
        // Only creates and stores a new task bound to this service; the task is not scheduled on
        // timer here.
        timerTask = new ProtectEyeTimerTask(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        stateReceiver = new TimerStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("protect_eye_timer_start");
        intentFilter.addAction("protect_eye_timer_end");
        registerReceiver(stateReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
}
