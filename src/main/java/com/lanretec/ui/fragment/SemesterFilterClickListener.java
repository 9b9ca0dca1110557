/*
 * The semester button steps through its states and then refilters the picture-book list.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.lanretec.ui.R;

/** Each tap moves to the next semester, 1 or 2, then back to either; the button keeps it. */
final class SemesterFilterClickListener implements View.OnClickListener {
	private final TabPictureBookFragment fragment;

	SemesterFilterClickListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The 3 matches the three states named in the class comment.
		GradeFilterClickListener.step((TextView) v, 3, R.string.txt_semester, R.string.txt_semester_n);
		// Runs after the step, so refiltering sees the button's updated state.
		PicBookRefreshListener.refilter(fragment);
	}
}
