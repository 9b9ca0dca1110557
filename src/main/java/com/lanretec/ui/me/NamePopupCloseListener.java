/*
 * Closes the name popup; what was typed is not sent.
 */
package com.lanretec.ui.me;

import android.view.View;

class NamePopupCloseListener implements View.OnClickListener {
	private final InfoActivity activity;

	NamePopupCloseListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.namePopup.dismiss();
	}
}
