/*
 * Shows the search bar, hides the add button and gives focus to the search field.
 */
package com.lanretec.ui.fragment;

import android.view.View;

/**
 * Opens the search bar in place of the add button.
 */
class BbsSearchClickListener implements View.OnClickListener {
	private NewBbsFragment fragment;

	BbsSearchClickListener(NewBbsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.searchBar.setVisibility(View.VISIBLE);
		fragment.addButton.setVisibility(View.GONE);
		// Focus puts typing in the field; the bar being visible is also what lets keyword() read
		// it.
		fragment.searchEdit.requestFocus();
	}
}
