/*
 * Removes each selected book from the shelf by matching book id, then sends the whole shelf to the
 * server.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.model.Book;

/** Takes the selected books off the shelf. */
final class SecondaryButtonClickListener implements View.OnClickListener {
	private final MainFragment fragment;

	SecondaryButtonClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		for (Book book : fragment.selectedBooks) {
			int i = indexOf(fragment, book);
			// The index found just above is removed with the int overload of remove, so the match
			// is by id, not by object equality.
			if (i >= 0) fragment.shelfBooks.remove(i);
		}
		MainFragment.requestUpdateShelf(fragment);
	}

	/**
	 * Linear search of shelfBooks by getBookId, returning the first match or -1.
	 * PrimaryButtonClickListener also uses it to skip duplicates.
	 */
	static int indexOf(MainFragment fragment, Book book) {
		for (int i = 0; i < fragment.shelfBooks.size(); i++) {
			if (fragment.shelfBooks.get(i).getBookId() == book.getBookId()) return i;
		}
		return -1;
	}
}
