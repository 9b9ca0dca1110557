/*
 * Sends the phone binding only after checkInput on the activity passes. Otherwise this click sends
 * nothing.
 */
package com.lanretec.ui.me;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	private final BindingMobileActivity activity;

	SubmitClickListener(BindingMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (BindingMobileActivity.checkInput(activity)) {
			BindingMobileActivity.requestBinding(activity);
		}
	}
}
