/*
 * Starts registration from the mobile login screen, using the same input checks as login. The
 * number and password travel as intent extras to PerfectLoginActivity.
 */
package com.lanretec.ui.login;

import android.content.Intent;
import android.view.View;

import com.lanretec.util.LoginType;

/** Registers the number and password through the profile completion, which checks a code sent to it. */
class RegisterClickListener implements View.OnClickListener {
	private final MobileLoginActivity activity;

	RegisterClickListener(MobileLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String mobile = MobileLoginButtonClickListener.checkInput(activity);
		if (mobile != null) {
			// Nothing starts when checkInput returned null, because it has already shown the
			// reason.
			activity.startActivity(new Intent(activity, PerfectLoginActivity.class)
					.putExtra("mobile", mobile).putExtra("code", LoginType.NONE)
					.putExtra("password", activity.passwordInput.getText().toString()));
		}
	}
}
