/*
 * Toggles the LocalDianActivity's sliding menu, opening it when closed and closing it when open.
 */
package com.lanretec.ui.dian;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
	private final LocalDianActivity activity;

	MenuClickListener(LocalDianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.slidingMenu.toggle();
	}
}
