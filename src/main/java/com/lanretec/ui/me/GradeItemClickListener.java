/*
 * Makes the tapped grade the single selected one and stores its id as gradeId.
 */
package com.lanretec.ui.me;

import android.view.View;
import android.widget.AdapterView;

class GradeItemClickListener implements AdapterView.OnItemClickListener {
	private final InfoActivity activity;

	GradeItemClickListener(InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		for (int i = 0; i < activity.grades.size(); i++) {
			// Every row is rewritten, so exactly one grade stays selected; notifyDataSetChanged
			// then redraws all of them.
			activity.grades.get(i).setSelected(i == position);
		}
		activity.gradeId = activity.grades.get(position).getId();
		activity.gradeAdapter.notifyDataSetChanged();
	}
}
