/*
 * QQ login button. It defers to LoginActivity.checkSavedQqLogin to decide how to proceed.
 */
package com.lanretec.ui.login;

import android.view.View;

class QqLoginClickListener implements View.OnClickListener {
	private final LoginActivity activity;

	QqLoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.checkSavedQqLogin();
	}
}
