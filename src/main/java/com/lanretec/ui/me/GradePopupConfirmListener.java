/*
 * Always sends the grade update, unlike the gender confirm with its -1 check, then closes the
 * popup.
 */
package com.lanretec.ui.me;

import android.view.View;

class GradePopupConfirmListener implements View.OnClickListener {
	private final InfoActivity activity;

	GradePopupConfirmListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InfoActivity.requestUpdateGrade(activity);
		activity.gradePopup.dismiss();
	}
}
