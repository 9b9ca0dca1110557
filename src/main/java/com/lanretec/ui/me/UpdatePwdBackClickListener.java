/*
 * Closes the password change screen by finishing its activity, sending nothing.
 */
package com.lanretec.ui.me;

import android.view.View;

class UpdatePwdBackClickListener implements View.OnClickListener {
	private final UpdatePwdActivity activity;

	UpdatePwdBackClickListener(UpdatePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
