package com.lanretec.ui.fragment;

import android.view.View;

/** Each tap moves to the next semester, 1 or 2, then back to either. */
final class SemesterFilterClickListener implements View.OnClickListener {
	private final TabPictureBookFragment fragment;

	SemesterFilterClickListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.semesterFilter = (fragment.semesterFilter + 1) % 3;
		v.setSelected(fragment.semesterFilter != 0);
		PicBookRefreshListener.refilter(fragment);
	}
}
