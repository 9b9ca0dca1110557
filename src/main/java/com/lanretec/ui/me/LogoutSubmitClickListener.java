/*
 * After checkInput passes, type 1 sends the password reset and every other type sends the logout
 * request. A failed check sends nothing.
 */
package com.lanretec.ui.me;

import android.view.View;

class LogoutSubmitClickListener implements View.OnClickListener {
	private final LogoutActivity activity;

	LogoutSubmitClickListener(LogoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (LogoutActivity.checkInput(activity)) {
			if (activity.type == 1) {
				LogoutActivity.submitPasswordReset(activity);
			} else {
				LogoutActivity.submitLogout(activity);
			}
		}
	}
}
