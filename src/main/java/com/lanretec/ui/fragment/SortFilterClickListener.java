/*
 * Sorts the fragment's bookList in place by read count, largest first, then refreshes the adapter
 * if one exists.
 */
package com.lanretec.ui.fragment;

import android.view.View;

import com.lanretec.model.Book;

import java.util.Collections;
import java.util.Comparator;

/** Puts the most read of the listed books first. */
final class SortFilterClickListener implements View.OnClickListener {
	private final TabPictureBookFragment fragment;

	SortFilterClickListener(TabPictureBookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Collections.sort(fragment.bookList, new Comparator<Book>() {
			@Override
			public int compare(Book a, Book b) {
				// Descending order: for a with 5 reads and b with 12, the result is 7, so b sorts
				// first. Collections.sort is stable, so equal counts keep their order.
				return b.getReadCount() - a.getReadCount();
			}
		});
		if (fragment.bookAdapter != null) fragment.bookAdapter.notifyDataSetChanged();
	}
}
