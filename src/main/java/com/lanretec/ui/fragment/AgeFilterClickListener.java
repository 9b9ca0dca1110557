/*
 * Opens the fragment's sort popup at the clicked view, but only once that popup exists; before
 * then a click does nothing.
 */
package com.lanretec.ui.fragment;

import android.view.View;

/** Filtering by age is choosing one of the age sections. */
final class AgeFilterClickListener implements View.OnClickListener {
	private final TabPictureBookFragment fragment;

	AgeFilterClickListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.sortPopup != null) fragment.showSortPopup(v);
	}
}
