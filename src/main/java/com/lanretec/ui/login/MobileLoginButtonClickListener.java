/*
 * Handles the mobile login button. Input is validated first, and only a valid number goes on to
 * MobileLoginActivity.checkMobile.
 */
package com.lanretec.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.lanretec.R;
import com.lanretec.util.MessageUtil;

class MobileLoginButtonClickListener implements View.OnClickListener {
	private final MobileLoginActivity activity;

	MobileLoginButtonClickListener(MobileLoginActivity activity) {
		this.activity = activity;
	}

	/** The number when it has 11 digits and a password is given, else null after a message. */
	static String checkInput(MobileLoginActivity activity) {
		// The number is trimmed before matching, so spaces around an 11-digit number pass. matches
		// needs the whole string to be exactly 11 ASCII digits, so 10 or 12 digits fail.
		String mobile = activity.phoneInput.getText().toString().trim();
		if (!mobile.matches("\\d{11}")) {
			MessageUtil.show(activity, activity.getString(R.string.login_mobile_invalid));
		} else if (TextUtils.isEmpty(activity.passwordInput.getText())) {
			MessageUtil.show(activity, activity.getString(R.string.login_password_empty));
		} else {
			return mobile;
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		String mobile = checkInput(activity);
		if (mobile != null) {
			MobileLoginActivity.checkMobile(activity, mobile);
		}
	}
}
