/*
 * Closes the sign-in records screen by finishing its activity when the back control is clicked.
 */
package com.lanretec.ui.me;

import android.view.View;

class SignInfoBackClickListener implements View.OnClickListener {
	private final SignInfoActivity activity;

	SignInfoBackClickListener(SignInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
