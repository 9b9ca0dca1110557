/*
 * Adds each selected book that is not already on the shelf, then sends the whole shelf to the
 * server.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.model.Book;

/** Puts the selected books on the shelf. */
final class PrimaryButtonClickListener implements View.OnClickListener {
	private final MainFragment fragment;

	PrimaryButtonClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		for (Book book : fragment.selectedBooks) {
			// indexOf compares book ids, so a book already on the shelf is skipped and the shelf
			// gets no duplicates.
			if (SecondaryButtonClickListener.indexOf(fragment, book) < 0) fragment.shelfBooks.add(book);
		}
		MainFragment.requestUpdateShelf(fragment);
	}
}
