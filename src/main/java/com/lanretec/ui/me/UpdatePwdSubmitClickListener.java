/*
 * Sends the password change only when validateInput on the activity passes. A failed check sends
 * nothing.
 */
package com.lanretec.ui.me;

import android.view.View;

class UpdatePwdSubmitClickListener implements View.OnClickListener {
	private final UpdatePwdActivity activity;

	UpdatePwdSubmitClickListener(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (UpdatePwdActivity.validateInput(activity)) {
			UpdatePwdActivity.submitUpdate(activity);
		}
	}
}
