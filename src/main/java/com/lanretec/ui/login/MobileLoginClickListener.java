/*
 * Opens the mobile-number login screen on top of the main login screen when its entry is tapped.
 */
package com.lanretec.ui.login;

import android.content.Intent;
import android.view.View;

class MobileLoginClickListener implements View.OnClickListener {
	private final LoginActivity activity;

	MobileLoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MobileLoginActivity.class));
	}
}
