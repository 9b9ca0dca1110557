/*
 * Back button of the bind-number screen. It closes that screen.
 */
package com.lanretec.ui.me;

import android.view.View;

class BindingBackClickListener implements View.OnClickListener {
	private final BindingMobileActivity activity;

	BindingBackClickListener(BindingMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
