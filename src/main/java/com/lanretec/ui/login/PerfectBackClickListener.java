/*
 * Back button of the profile completion screen. It closes the screen without submitting anything.
 */
package com.lanretec.ui.login;

import android.view.View;

class PerfectBackClickListener implements View.OnClickListener {
	private final PerfectLoginActivity activity;

	PerfectBackClickListener(PerfectLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
