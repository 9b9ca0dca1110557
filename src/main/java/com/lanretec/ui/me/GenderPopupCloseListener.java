/*
 * Closes the gender popup without sending anything, and leaves selectedIndex as it was.
 */
package com.lanretec.ui.me;

import android.view.View;

class GenderPopupCloseListener implements View.OnClickListener {
	private final InfoActivity activity;

	GenderPopupCloseListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.genderPopup.dismiss();
	}
}
