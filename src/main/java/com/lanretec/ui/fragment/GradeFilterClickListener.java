package com.lanretec.ui.fragment;

import android.view.View;

/** Each tap moves to the next grade, 1 to 6, then back to any grade. */
final class GradeFilterClickListener implements View.OnClickListener {
	private final TabPictureBookFragment fragment;

	GradeFilterClickListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.gradeFilter = (fragment.gradeFilter + 1) % 7;
		v.setSelected(fragment.gradeFilter != 0);
		PicBookRefreshListener.refilter(fragment);
	}
}
