/*
 * Posts an empty message to LocalDianPlayService's handler on every tick; the handler decides
 * whether anything is playing.
 */
package com.lanretec.service;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	private final LocalDianPlayService service;

	ProgressTimerTask(LocalDianPlayService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.handler.sendEmptyMessage(0);
	}
}
