/*
 * Stops the banner timer on every touch event except up and cancel, which restart it.
 */
package com.lanretec.ui.dian;

import android.view.MotionEvent;
import android.view.View;

/** Holds the cycle while a finger is on the banner. */
final class ImageTouchListener implements View.OnTouchListener {
	private final ImageCycleView view;

	ImageTouchListener(ImageCycleView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			view.startImageTimerTask();
		} else {
			view.stopImageTimerTask();
		}
		// Returning false leaves the event to the pager, so swipes and taps still work.
		return false;
	}
}
