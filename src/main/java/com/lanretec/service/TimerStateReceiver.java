/*
 * Controls the eye-rest countdown by writing TimerService's counters and timer task directly.
 */
package com.lanretec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanretec.util.NetworkUtils;

/** The end broadcast stops the countdown; the start one restarts it with its "time" in seconds. */
class TimerStateReceiver extends BroadcastReceiver {
	private TimerService service;

	TimerStateReceiver(TimerService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every broadcast, start or end, first drops the running task, so a second start never
		// leaves two countdowns running.
		if (service.timerTask != null) {
			service.timerTask.cancel();
			service.clearTimerTask();
		}
		if ("protect_eye_timer_start".equals(intent.getAction())
				&& (Boolean) NetworkUtils.getPreference(context, "isOpen", true)) {
			service.elapsedCount = 0;
			// In seconds; the default is 20 * 60 = 1200 when the extra is absent.
			service.totalCount = intent.getIntExtra("time", 20 * 60);
			service.scheduleTimerTask();
			// First tick after one second, then one every second; a TimerTask can be scheduled
			// only once, so timerTask must be a new task here.
			service.timer.schedule(service.timerTask, 1000, 1000);
		}
	}
}
