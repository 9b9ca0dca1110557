/*
 * Asks for a verification code only once a mobile number is typed. An empty or null field shows
 * the fixed-id message instead.
 */
package com.lanretec.ui.me;

import android.text.TextUtils;
import android.view.View;
import com.lanretec.util.MessageUtil;

class LogoutGetCodeClickListener implements View.OnClickListener {
	private final LogoutActivity activity;

	LogoutGetCodeClickListener(LogoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(activity.mobileInput.getText())) {
			MessageUtil.show(activity, activity.getString(2131361925));
		} else {
			LogoutActivity.requestVerificationCode(activity);
		}
	}
}
