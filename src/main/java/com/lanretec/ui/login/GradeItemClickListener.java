/*
 * Single-selects a grade: only the tapped item is marked, and its position is kept as
 * selectedGrade.
 */
package com.lanretec.ui.login;

import android.view.View;
import android.widget.AdapterView;

class GradeItemClickListener implements AdapterView.OnItemClickListener {
	private final PerfectLoginActivity activity;

	GradeItemClickListener(PerfectLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		for (int i = 0; i < activity.gradeList.size(); i++) {
			// Every item is reset, so exactly one grade is selected after a tap.
			activity.gradeList.get(i).setSelected(i == position);
		}
		activity.selectedGrade = position;
		activity.gradeAdapter.notifyDataSetChanged();
	}
}
