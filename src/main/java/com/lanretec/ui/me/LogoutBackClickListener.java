/*
 * Closes the account screen when tapped; nothing typed is sent.
 */
package com.lanretec.ui.me;

import android.view.View;

class LogoutBackClickListener implements View.OnClickListener {
	private final LogoutActivity activity;

	LogoutBackClickListener(LogoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
