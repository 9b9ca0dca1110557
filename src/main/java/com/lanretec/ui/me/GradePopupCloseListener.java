/*
 * Closes the grade popup without sending a change; gradeId keeps whatever was last tapped.
 */
package com.lanretec.ui.me;

import android.view.View;

class GradePopupCloseListener implements View.OnClickListener {
	private final InfoActivity activity;

	GradePopupCloseListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gradePopup.dismiss();
	}
}
