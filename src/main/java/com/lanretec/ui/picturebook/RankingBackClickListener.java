/*
 * Closes the RankingActivity it was built with whenever the view it listens to is clicked.
 */
package com.lanretec.ui.picturebook;

import android.view.View;

class RankingBackClickListener implements View.OnClickListener {
	private RankingActivity activity;

	RankingBackClickListener(RankingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
