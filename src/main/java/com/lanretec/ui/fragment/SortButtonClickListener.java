/*
 * Opens the age-section popup.
 */
package com.lanretec.ui.fragment;

import android.view.View;

/** Opens the popup of age sections, which exists once the tab was made online. */
final class SortButtonClickListener implements View.OnClickListener {
	private final TabPictureBookFragment fragment;

	SortButtonClickListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// sortPopup stays null while the tab was made offline, so the tap then does nothing.
		if (fragment.sortPopup != null) fragment.showSortPopup(v);
	}
}
