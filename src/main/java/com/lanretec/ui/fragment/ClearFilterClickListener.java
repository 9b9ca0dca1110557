/*
 * Resets every picture-book filter and reloads through PicBookRefreshListener.refilter: the age
 * fields go to 0 with no age selected, and two buttons lose their tag and get their default text
 * back.
 */
package com.lanretec.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.lanretec.model.AgeItem;
import com.lanretec.ui.R;

/** Drops the saved age range and the grade and semester. */
final class ClearFilterClickListener implements View.OnClickListener {
	private final TabPictureBookFragment fragment;

	ClearFilterClickListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.ageFilter = 0;
		fragment.maxAgeFilter = 0;
		fragment.ageTypeFilter = 0;
		fragment.selectedAge = null;
		for (AgeItem item : fragment.ageItems) item.setSelected(false);
		// The age adapter may not exist yet, so it is refreshed only when present.
		if (fragment.ageAdapter != null) fragment.ageAdapter.notifyDataSetChanged();
		clear(fragment, R.id.id_7f0901cc, R.string.txt_grade);
		clear(fragment, R.id.id_7f0901d5, R.string.txt_semester);
		// Runs last, so the reload sees every filter cleared.
		PicBookRefreshListener.refilter(fragment);
	}

	private static void clear(TabPictureBookFragment fragment, int id, int text) {
		TextView button = (TextView) fragment.getView().findViewById(id);
		button.setTag(null);
		button.setText(text);
	}
}
