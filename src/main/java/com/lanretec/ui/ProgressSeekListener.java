/*
 * Progress changes and the start of a touch are ignored, so the player seeks only once, when the
 * touch ends, on the static player LocalPlayService holds.
 */
package com.lanretec.ui;

import android.widget.SeekBar;

import com.lanretec.service.LocalPlayService;

/** Dropping the seek bar's thumb moves the chapter there (milliseconds). */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

	ProgressSeekListener(LocalPlayActivity activity) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The bar's progress goes straight to seekTo, so the bar's max must be in the same units
		// as the chapter's length.
		LocalPlayService.mediaPlayer.seekTo(seekBar.getProgress());
	}
}
