/*
 * Clear button beside the phone field. It empties the number typed on the mobile login screen.
 */
package com.lanretec.ui.login;

import android.view.View;

class PhoneClearClickListener implements View.OnClickListener {
	private final MobileLoginActivity activity;

	PhoneClearClickListener(MobileLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneInput.setText("");
	}
}
