/*
 * Validates the profile form in a fixed order and shows the first problem found. Otherwise it
 * posts the grade when the grade grid is shown, or submits the profile directly.
 */
package com.lanretec.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanretec.R;
import com.lanretec.util.MessageUtil;

/** Checks the shown fields, then sends the grade (when it is asked for) and the profile. */
class GradeConfirmClickListener implements View.OnClickListener {
	private final PerfectLoginActivity activity;

	GradeConfirmClickListener(PerfectLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The code field is looked up on each click; it only counts when shown.
		TextView codeInput = (TextView) activity.findViewById(R.id.code_input);
		if (TextUtils.isEmpty(activity.nameInput.getText())) {
			MessageUtil.show(activity, activity.getString(R.string.login_name_empty));
		} else if (activity.gradeGrid.isShown() && activity.selectedGrade < 0) {
			MessageUtil.show(activity, activity.getString(R.string.login_grade_empty));
		} else if (codeInput.isShown() && TextUtils.isEmpty(codeInput.getText())) {
			MessageUtil.show(activity, activity.getString(R.string.login_code_empty));
		} else if (activity.gradeGrid.isShown()) {
			// selectedGrade indexes gradeList, the list the grid's adapter shows.
			PerfectLoginActivity.postGrade(activity, activity.gradeList.get(activity.selectedGrade).getId());
		} else {
			PerfectLoginActivity.submitProfile(activity);
		}
	}
}
