package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.model.AgeItem;

final class ClearFilterClickListener implements View.OnClickListener {
	private final TabPictureBookFragment fragment;

	ClearFilterClickListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.ageFilter = 0;
		fragment.gradeFilter = 0;
		fragment.semesterFilter = 0;
		fragment.selectedBook = null;
		for (AgeItem item : fragment.picBookList) item.setSelected(false);
		if (fragment.ageAdapter != null) fragment.ageAdapter.notifyDataSetChanged();
		PicBookRefreshListener.refilter(fragment);
	}
}
