/*
 * Back button of the mobile login screen. It closes that screen and returns to the one beneath.
 */
package com.lanretec.ui.login;

import android.view.View;

class MobileBackClickListener implements View.OnClickListener {
	private final MobileLoginActivity activity;

	MobileBackClickListener(MobileLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
