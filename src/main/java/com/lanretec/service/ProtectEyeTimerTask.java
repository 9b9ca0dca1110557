/*
 * Shares elapsedCount and totalCount with TimerService; TimerStateReceiver resets them before it
 * schedules this task.
 */
package com.lanretec.service;

import android.content.Intent;

import com.lanretec.ui.me.ProtectEyeActivity;

import java.util.TimerTask;

/** Counts the seconds of use; when the set time is reached it shows the eye-rest screen. */
class ProtectEyeTimerTask extends TimerTask {
	private TimerService service;

	ProtectEyeTimerTask(TimerService service) {
		this.service = service;
	}

	@Override
	public void run() {
		// Pre-increment: with totalCount 1200 the screen opens on the 1200th tick, 20 minutes at
		// one tick a second.
		if (++service.elapsedCount >= service.totalCount) {
			cancel();
			service.clearTimerTask();
			Intent intent = new Intent(service, ProtectEyeActivity.class);
			// Needed because the activity is started from a service, not from another activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);
		}
	}
}
