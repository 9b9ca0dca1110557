/*
 * Toggles the DianActivity's sliding menu rather than only closing it, so a tap while it is closed
 * opens it.
 */
package com.lanretec.ui.dian;

import android.view.View;

class MenuCloseClickListener implements View.OnClickListener {
	private final DianActivity activity;

	MenuCloseClickListener(DianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.slidingMenu.toggle();
	}
}
