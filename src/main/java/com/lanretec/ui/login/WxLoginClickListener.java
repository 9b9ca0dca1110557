/*
 * WeChat login button. It hands off to LoginActivity.loginWithWeChat.
 */
package com.lanretec.ui.login;

import android.view.View;

class WxLoginClickListener implements View.OnClickListener {
	private final LoginActivity activity;

	WxLoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loginWithWeChat();
	}
}
