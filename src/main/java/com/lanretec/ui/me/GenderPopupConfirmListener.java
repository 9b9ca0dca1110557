/*
 * Sends the gender update only when selectedIndex is not -1, then closes the popup in either case.
 */
package com.lanretec.ui.me;

import android.view.View;

class GenderPopupConfirmListener implements View.OnClickListener {
	private final InfoActivity activity;

	GenderPopupConfirmListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedIndex != -1) {
			InfoActivity.requestUpdateGender(activity);
		}
		activity.genderPopup.dismiss();
	}
}
