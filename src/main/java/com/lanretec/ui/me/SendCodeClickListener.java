/*
 * Asks for a verification code for the entered phone number and starts the resend countdown. With
 * an empty field, it only shows a toast from a string resource.
 */
package com.lanretec.ui.me;

import android.text.TextUtils;
import android.view.View;
import com.lanretec.util.ToastUtil;

class SendCodeClickListener implements View.OnClickListener {
	private final BindingMobileActivity activity;

	SendCodeClickListener(BindingMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(activity.phoneEdit.getText())) {
			ToastUtil.show(activity, activity.getString(2131361925));
		} else {
			BindingMobileActivity.requestVerifyCode(activity);
			// This starts on the same click as the request, without waiting for an answer.
			BindingMobileActivity.startCountDown(activity);
		}
	}
}
