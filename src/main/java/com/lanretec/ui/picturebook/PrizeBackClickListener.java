/*
 * Closes the PrizeActivity it was built with whenever the view it listens to is clicked.
 */
package com.lanretec.ui.picturebook;

import android.view.View;

class PrizeBackClickListener implements View.OnClickListener {
	private PrizeActivity activity;

	PrizeBackClickListener(PrizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
